/*
 * Extends ApiResponse with one QiangResult data value, which stays null until setData is called.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.QiangResult;

public class QiangHwResponse extends ApiResponse {
	private QiangResult data;

	public QiangHwResponse() {
		super();
	}

	public QiangResult getData(){
		return data;
	}

	public void setData(QiangResult mData) {
		this.data = mData;
	}
}
