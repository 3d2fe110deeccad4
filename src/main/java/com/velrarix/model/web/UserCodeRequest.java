package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * Asks for an SMS code. mode is "reg", "forgot" or "change"; both stay null until set.
 */
public class UserCodeRequest extends ApiRequest {
	private String mobile;
	private String mode;

	public UserCodeRequest() {
		super();
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mMobile) {
		this.mobile = mMobile;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mMode) {
		this.mode = mMode;
	}
}
