package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.User;

/**
 * The registered User is held in data and stays null until set.
 */
public class UserRegisteResponse extends ApiResponse {
	private User data;

	public UserRegisteResponse() {
		super();
	}

	public User getData() {
		return data;
	}

	public void setData(User mData) {
		this.data = mData;
	}
}
