/*
 * Extends ApiRequest with one wid string; unlike the one in DoHwRequest, it starts null rather
 * than "0".
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

public class QiangHwRequest extends ApiRequest {
	private String wid;

	public QiangHwRequest() {
		super();
	}

	public String getWid() {
		return wid;
	}

	public void setWid(String mWid) {
		this.wid = mWid;
	}
}
