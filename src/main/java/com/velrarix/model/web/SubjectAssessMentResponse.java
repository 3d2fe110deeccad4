/*
 * Extends ApiResponse with a Grade list that a Gson annotation binds to the JSON key "data"; the
 * list stays null until set and is returned as the same list.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.Grade;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectAssessMentResponse extends ApiResponse {
	@SerializedName("data")
	private List<Grade> data;

	public SubjectAssessMentResponse() {
		super();
	}

	public List<Grade> getData() {
		return data;
	}

	public void setData(List<Grade> mData) {
		this.data = mData;
	}
}
