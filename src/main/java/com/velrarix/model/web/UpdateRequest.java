package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * id is the channel id as text. It stays null until set.
 */
public class UpdateRequest extends ApiRequest {
	private String id;

	public UpdateRequest() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String mId) {
		this.id = mId;
	}
}
