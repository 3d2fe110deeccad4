package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.User;

/**
 * The updated User is held in data and stays null until set.
 */
public class ChangeNicknameResponse extends ApiResponse {
	private User data;

	public ChangeNicknameResponse() {
		super();
	}

	public User getData() {
		return data;
	}

	public void setData(User mData) {
		this.data = mData;
	}
}
