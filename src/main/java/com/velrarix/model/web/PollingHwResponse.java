/*
 * Extends ApiResponse with a single PollingResult data value, the same type that NewHwResponse
 * holds; it stays null until setData runs.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.PollingResult;

public class PollingHwResponse extends ApiResponse {
	private PollingResult data;
	
	public PollingHwResponse() {
		super();
	}	
	
	public PollingResult getData(){
		return data;
	}
	
	public void setData(PollingResult mData) {
		this.data = mData;
	}
}
