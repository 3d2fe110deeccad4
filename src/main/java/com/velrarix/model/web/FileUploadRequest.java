package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

/**
 * Declares no fields of its own; the images travel in the POST form.
 */
public class FileUploadRequest extends ApiRequest {
	public FileUploadRequest() {
		super();
	}
}
