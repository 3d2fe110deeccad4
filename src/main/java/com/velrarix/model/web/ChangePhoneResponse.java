package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.User;

/**
 * The updated User is held in data and stays null until set.
 */
public class ChangePhoneResponse extends ApiResponse {
	private User data;

	public ChangePhoneResponse() {
		super();
	}

	public User getData() {
		return data;
	}

	public void setData(User mData) {
		this.data = mData;
	}
}
