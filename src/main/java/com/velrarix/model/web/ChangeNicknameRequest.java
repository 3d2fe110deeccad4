package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * Declares no fields of its own; the profile fields travel in the POST form.
 */
public class ChangeNicknameRequest extends ApiRequest {
	public ChangeNicknameRequest() {
		super();
	}
}
