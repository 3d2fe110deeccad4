/*
 * Extends ApiRequest with one bid string, which stays null until setBid is called.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

public class MyAccountChooseRequest extends ApiRequest {
	private String bid;

	public MyAccountChooseRequest() {
		super();
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String mBid) {
		this.bid = mBid;
	}
}
