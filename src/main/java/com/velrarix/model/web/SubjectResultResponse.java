/*
 * Extends ApiResponse with one ExamResult data value, which stays null until setData stores one.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.ExamResult;

public class SubjectResultResponse extends ApiResponse {
	private ExamResult data;
	
	public SubjectResultResponse() {
		super();
	}

	public ExamResult getData() {
		return data;
	}

	public void setData(ExamResult mData) {
		this.data = mData;
	}
}
