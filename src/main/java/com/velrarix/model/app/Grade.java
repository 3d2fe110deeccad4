/*
 * Holds a gid that defaults to "0", a name that defaults to empty, and a list of Subject entries
 * that stays null until set.
 */
package com.velrarix.model.app;

import java.util.List;

public class Grade {
	private String gid = "0";
	private String name = "";
	private List<Subject> subject;

	public String getName() {
		return name;
	}

	public void setName(String mName) {
		this.name = mName;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String mGid) {
		this.gid = mGid;
	}

	public List<Subject> getSubject() {
		return subject;
	}

	public void setSubject(List<Subject> mSubject) {
		this.subject = mSubject;
	}
}
