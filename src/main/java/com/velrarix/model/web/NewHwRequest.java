/*
 * Adds no fields to ApiRequest; its constructor only runs the superclass constructor.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

public class NewHwRequest extends ApiRequest {

	public NewHwRequest() {
		super();
	}
}
