/*
 * Holds one wid string, which starts as "0" until set.
 */
package com.velrarix.model.app;

//抢单结果
public class QiangResult {
	private String wid = "0"; //作业对象ID
	
	public String getWid() {
		return wid;
	}
	
	public void setWid(String mWid) {
		this.wid = mWid;
	}
	
	
}
