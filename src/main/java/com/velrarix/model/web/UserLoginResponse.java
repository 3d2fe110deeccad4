package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.User;

/**
 * The logged-in User is held in data and stays null until set.
 */
public class UserLoginResponse extends ApiResponse {
	private User data;

	public UserLoginResponse() {
		super();
	}

	public User getData() {
		return data;
	}

	public void setData(User mData) {
		this.data = mData;
	}
}
