package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * The old password and the new one twice. All stay null until set.
 */
public class EditPwdRequest extends ApiRequest {
	private String oldpwd;
	private String pwd;
	private String repwd;

	public EditPwdRequest() {
		super();
	}

	public String getOldpwd() {
		return oldpwd;
	}

	public void setOldpwd(String mOldpwd) {
		this.oldpwd = mOldpwd;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String mPwd) {
		this.pwd = mPwd;
	}

	public String getRepwd() {
		return repwd;
	}

	public void setRepwd(String mRepwd) {
		this.repwd = mRepwd;
	}
}
