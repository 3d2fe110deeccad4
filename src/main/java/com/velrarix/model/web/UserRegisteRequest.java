/*
 * ConnectionUtil builds the endpoint UserRegiste from this class name, so renaming the class
 * changes the URL the request goes to.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * uniquecode is the invite code. All stay null until set.
 */
public class UserRegisteRequest extends ApiRequest {
	/**
	 * A field left null is left out of the query. Each set field goes out under its field name, so
	 * smscode is sent as smscode.
	 */
	private String mobile;
	private String pwd;
	private String smscode;
	private String uniquecode;

	public UserRegisteRequest() {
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

	public String getSmscode() {
		return smscode;
	}

	public void setSmscode(String mSmscode) {
		this.smscode = mSmscode;
	}

	public String getUniquecode() {
		return uniquecode;
	}

	public void setUniquecode(String mUniquecode) {
		this.uniquecode = mUniquecode;
	}
}
