package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * The new mobile number and its SMS code. Both stay null until set.
 */
public class ChangePhoneRequest extends ApiRequest {
	private String smscode;
	private String mobile;

	public ChangePhoneRequest() {
		super();
	}

	public String getSmscode() {
		return smscode;
	}

	public void setSmscode(String mSmscode) {
		this.smscode = mSmscode;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mMobile) {
		this.mobile = mMobile;
	}
}
