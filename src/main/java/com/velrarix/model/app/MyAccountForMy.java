/*
 * Groups MyAccountItem entries under a month and a ctime string, both starting empty, with a
 * visiable flag that starts false. The list is reached through getMyAccountItemList and stays null
 * until set.
 */
package com.velrarix.model.app;

import java.util.List;

public class MyAccountForMy {
	private boolean visiable = false;
	private String month = "";
	private String ctime = "";
	private List<MyAccountItem> mMyAccountItemList;
	public List<MyAccountItem> getMyAccountItemList() {
		return mMyAccountItemList;
	}
	public void setMyAccountItemList(List<MyAccountItem> mMyAccountItemList) {
		this.mMyAccountItemList = mMyAccountItemList;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String mMonth) {
		this.month = mMonth;
	}
	public boolean isVisiable() {
		return visiable;
	}
	public void setVisiable(boolean mVisiable) {
		this.visiable = mVisiable;
	}
	public String getCtime() {
		return ctime;
	}
	public void setCtime(String mCtime) {
		this.ctime = mCtime;
	}
}
