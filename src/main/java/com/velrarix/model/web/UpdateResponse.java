package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.Update;

/**
 * The Update payload is held in data and stays null until set.
 */
public class UpdateResponse extends ApiResponse {
	private Update data;

	public UpdateResponse() {
		super();
	}

	public Update getData() {
		return data;
	}

	public void setData(Update mData) {
		this.data = mData;
	}
}
