/*
 * Extends ApiRequest with a single wid string, which holds "0" until setWid replaces it.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

public class DoHwRequest extends ApiRequest {
	private String wid = "0";

	public DoHwRequest() {
		super();
	}

	public String getWid() {
		return wid;
	}

	public void setWid(String mWid) {
		this.wid = mWid;
	}
}
