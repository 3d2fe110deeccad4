/*
 * Extends ApiResponse with one PollingResult data value, the same payload type that
 * PollingHwResponse carries; it stays null until setData runs.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.PollingResult;

public class NewHwResponse extends ApiResponse {
	private PollingResult data;
	
	public NewHwResponse() {
		super();
	}

	public PollingResult getData() {
		return data;
	}

	public void setData(PollingResult mData) {
		this.data = mData;
	}
}
