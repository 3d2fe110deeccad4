/*
 * Adds no fields to ApiResponse, so it carries only inherited state.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;

public class CommonOnlyMarkResponse extends ApiResponse {

	public CommonOnlyMarkResponse() {
		super();
	}
}
