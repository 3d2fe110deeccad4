/*
 * Adds no fields to ApiRequest; its constructor only calls the superclass constructor.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

public class AppInfoRequest extends ApiRequest {
	public AppInfoRequest() {
		super();
	}
}
