/*
 * Extends ApiResponse with a single HomeWork data value, which stays null until setData is called.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.HomeWork;

public class DoHwResponse extends ApiResponse {
	private HomeWork data;
	
	public DoHwResponse() {
		super();
	}	
	
	public HomeWork getData(){
		return data;
	}
	
	public void setData(HomeWork mData) {
		this.data = mData;
	}
}
