package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.User;

/**
 * The updated User is held in data and stays null until set.
 */
public class EditUseInfoResponse extends ApiResponse {
	private User data;

	public EditUseInfoResponse() {
		super();
	}

	public User getData() {
		return data;
	}

	public void setData(User mData) {
		this.data = mData;
	}
}
