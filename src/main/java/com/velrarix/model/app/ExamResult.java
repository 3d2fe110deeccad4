/*
 * Holds an exam result as three strings: score, status and shareurl. All are null until set, and
 * score is kept as text, not as a number.
 */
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String mStatus) {
		this.status = mStatus;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String mShareurl) {
		this.shareurl = mShareurl;
	}
}
