/*
 * One account entry. title, score_status, ctime, day and month start as empty strings and money
 * starts as "0", so unset fields read as empty or zero text rather than null. MyAccount and
 * MyAccountForMy hold lists of these.
 */
package com.velrarix.model.app;

public class MyAccountItem {
	private String title = "";
	private String score_status = "";
	private String money = "0";
	private String ctime = "";
	private String day = "";
	private String month = "";
	public String getTitle() {
		return title;
	}
	public void setTitle(String mTitle) {
		this.title = mTitle;
	}
	public String getScore_status() {
		return score_status;
	}
	public void setScore_status(String mScore_status) {
		this.score_status = mScore_status;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String mMoney) {
		this.money = mMoney;
	}
	public String getCtime() {
		return ctime;
	}
	public void setCtime(String mCtime) {
		this.ctime = mCtime;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String mDay) {
		this.day = mDay;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String mMonth) {
		this.month = mMonth;
	}
}
