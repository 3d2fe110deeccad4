package com.velrarix.model.app;

public class ExamResult {
	private String score;
	private String status;
	private String shareurl;

	public String getScore() {
		return score;
	}

	public void setScore(String mScore) {
		this.score = mScore;
	}

	/**
	 * The getter and setter are named Statue but read and write the status field.
	 */
	public String getStatue() {
		return status;
	}

	public void setStatue(String mStatue) {
		this.status = mStatue;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String mShareurl) {
		this.shareurl = mShareurl;
	}
}
