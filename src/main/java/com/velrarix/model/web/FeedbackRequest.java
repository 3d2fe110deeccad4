package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * Declares no fields of its own; the content travels in the POST form.
 */
public class FeedbackRequest extends ApiRequest {
	public FeedbackRequest() {
		super();
	}
}
