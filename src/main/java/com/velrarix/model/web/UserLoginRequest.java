/*
 * ConnectionUtil calls the endpoint UserLogin and parses the reply as UserLoginResponse. It sends
 * each non-null field here as a query parameter of the same name, so renaming a field changes the
 * request.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * mark_id is the device id. All stay null until set.
 */
public class UserLoginRequest extends ApiRequest {
	private String mobile;
	private String pwd;
	private String mark_id;

	public UserLoginRequest() {
		super();
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mMobile) {
		this.mobile = mMobile;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String mPwd) {
		this.pwd = mPwd;
	}

	public String getMark_id() {
		return mark_id;
	}

	public void setMark_id(String mMark_id) {
		this.mark_id = mMark_id;
	}
}
