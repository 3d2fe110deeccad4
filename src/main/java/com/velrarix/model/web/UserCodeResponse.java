/*
 * Adds no fields to ApiResponse, so it carries only inherited state.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;

public class UserCodeResponse extends ApiResponse {

	public UserCodeResponse() {
		super();
	}
}
