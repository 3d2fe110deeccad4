/*
 * Extends ApiResponse with a SubjectExam list stored in a field named data but reached through
 * getExamList and setExamList; the list stays null until it is set.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.SubjectExam;

import java.util.List;

public class SubjectExamResponse extends ApiResponse {
	private List<SubjectExam> data;

	public SubjectExamResponse() {
		super();
	}

	public List<SubjectExam> getExamList() {
		return data;
	}

	public void setExamList(List<SubjectExam> mExamList) {
		this.data = mExamList;
	}
}
