/*
 * Extends ApiResponse with one ImageUpload data value, which stays null until setData stores one;
 * getData returns that same reference.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.ImageUpload;

public class FileUploadResponse extends ApiResponse {
	private ImageUpload data;

	public FileUploadResponse() {
		super();
	}

	public ImageUpload getData() {
		return data;
	}

	public void setData(ImageUpload data) {
		this.data = data;
	}
}
