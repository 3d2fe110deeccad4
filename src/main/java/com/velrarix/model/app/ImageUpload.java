/*
 * Holds up to nine image strings in fixed slots, image1 through image9, each with its own getter
 * and setter rather than a list or array.
 */
package com.velrarix.model.app;

public class ImageUpload {
	/**
	 * Every slot starts null, so an unfilled slot reads back as null; code filling them must call
	 * the numbered setter that matches each position.
	 */
	private String image1;
	private String image2;
	private String image3;
	private String image4;
	private String image5;
	private String image6;
	private String image7;
	private String image8;
	private String image9;
	
	public String getImage1() {
		return image1;
	}
	public void setImage1(String mImage1) {
		this.image1 = mImage1;
	}
	public String getImage2() {
		return image2;
	}
	public void setImage2(String mImage2) {
		this.image2 = mImage2;
	}
	public String getImage3() {
		return image3;
	}
	public void setImage3(String mImage3) {
		this.image3 = mImage3;
	}
	public String getImage4() {
		return image4;
	}
	public void setImage4(String mImage4) {
		this.image4 = mImage4;
	}
	public String getImage5() {
		return image5;
	}
	public void setImage5(String mImage5) {
		this.image5 = mImage5;
	}
	public String getImage6() {
		return image6;
	}
	public void setImage6(String mImage6) {
		this.image6 = mImage6;
	}
	public String getImage7() {
		return image7;
	}
	public void setImage7(String mImage7) {
		this.image7 = mImage7;
	}
	public String getImage8() {
		return image8;
	}
	public void setImage8(String mImage8) {
		this.image8 = mImage8;
	}
	public String getImage9() {
		return image9;
	}
	public void setImage9(String mImage9) {
		this.image9 = mImage9;
	}
}
