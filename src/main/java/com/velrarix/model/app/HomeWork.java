package com.velrarix.model.app;

import java.util.List;

/**
 * Homework details: the pictures of the work. img is null when the reply has none.
 */
public class HomeWork {
	private List<ImageWh> img;

	public List<ImageWh> getImg() {
		return img;
	}
}
