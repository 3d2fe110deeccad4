package com.velrarix.model.app;

/**
 * One homework picture: pic_url for the thumbnail, pic_url_big for the full view. Both default
 * to "".
 */
public class ImageWh {
	private String pic_url = "";
	private String pic_url_big = "";

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String mPic_url) {
		this.pic_url = mPic_url;
	}

	public String getPic_url_big() {
		return pic_url_big;
	}

	public void setPic_url_big(String mPic_url_big) {
		this.pic_url_big = mPic_url_big;
	}
}
