/*
 * Extends ApiRequest with gid and sid strings that start empty rather than null, so reading either
 * one before its setter runs yields "".
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

public class SubjectChooseRequest extends ApiRequest {
	private String gid = "";
	private String sid = "";

	public SubjectChooseRequest() {
		super();
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String mSid) {
		this.sid = mSid;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String mGid) {
		this.gid = mGid;
	}

}
