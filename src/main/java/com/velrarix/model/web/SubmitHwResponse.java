/*
 * Extends ApiResponse with one ResultPrice data value, which stays null until setData is called.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.ResultPrice;

public class SubmitHwResponse extends ApiResponse {
	private ResultPrice data;

	public SubmitHwResponse() {
		super();
	}

	public ResultPrice getData() {
		return data;
	}

	public void setData(ResultPrice mData) {
		this.data = mData;
	}
}
