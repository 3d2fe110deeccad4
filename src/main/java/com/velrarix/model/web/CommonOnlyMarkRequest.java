package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * The device mark sent to the server. It stays null until set.
 */
public class CommonOnlyMarkRequest extends ApiRequest {
	private String mark;

	public CommonOnlyMarkRequest() {
		super();
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mMark) {
		this.mark = mMark;
	}
}
