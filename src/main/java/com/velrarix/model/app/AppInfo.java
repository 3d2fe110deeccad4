/*
 * Plain holder for six strings: addtime, appname, company, notice, starttime and tel, each with a
 * getter and a setter. Every field starts null, and the setters store their argument unchanged, so
 * no value is checked or trimmed here.
 */
package com.velrarix.model.app;

public class AppInfo {
	private String addtime;
	private String appname;
	private String company;
	private String notice;
	private String starttime;
	private String tel;
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String mAddtime) {
		this.addtime = mAddtime;
	}
	public String getAppname() {
		return appname;
	}
	public void setAppname(String mAppname) {
		this.appname = mAppname;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String mCompany) {
		this.company = mCompany;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String mNotice) {
		this.notice = mNotice;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String mStarttime) {
		this.starttime = mStarttime;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String mTel) {
		this.tel = mTel;
	}
	
	
}
