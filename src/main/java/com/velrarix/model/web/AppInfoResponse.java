package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.AppInfo;

/**
 * The AppInfo payload is held in data and stays null until set.
 */
public class AppInfoResponse extends ApiResponse {
	private AppInfo data;

	public AppInfoResponse() {
		super();
	}

	public AppInfo getData() {
		return data;
	}

	public void setData(AppInfo mData) {
		this.data = mData;
	}
}
