/*
 * Holds one exam item's ids, title, options, answer, status and chosen answer, and lets Android
 * pass it between components as a Parcel. The no-argument constructor keeps the field defaults,
 * while CREATOR rebuilds an instance through the Parcel constructor, which must read fields in the
 * same order that writeToParcel writes them.
 */
package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectExam implements Parcelable {
	/**
	 * These defaults apply only to the no-argument constructor; the Parcel constructor overwrites
	 * every field, with null wherever null was written.
	 */
	private String id = "0";
	private String gid = "0";
	private String sid = "0";
	private Title title;
	private Options options;
	private String answer = "";
	private String status = "";
	/**
	 * Zero until setUserAnswer runs, and kept as an int even though answer is a string.
	 */
	private int userAnswer = 0;
	
	public SubjectExam(){}

	public String getId() {
		return id;
	}

	public void setId(String mId) {
		id = mId;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String mGid) {
		gid = mGid;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String mSid) {
		sid = mSid;
	}

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title mTitle) {
		title = mTitle;
	}
	
	public Options getOptions(){
		return options;
	}

	public void setOptions(Options mOptions) {
		options = mOptions;
	}
	
	public String getAnswer(){
		return answer;
	}
	
	public void setAnswer(String mAnswer) {
		answer = mAnswer;
	}
	
	public String getStatus(){
		return status;
	}
	
	public void setStatus(String mStatus) {
		status = mStatus;
	}
	
	public int getUserAnswer(){
		return userAnswer;
	}
	
	public void setUserAnswer(int mUserAnswer) {
		this.userAnswer = mUserAnswer;
	}

	public static final Parcelable.Creator<SubjectExam> CREATOR = new Parcelable.Creator<SubjectExam>() {
		public SubjectExam createFromParcel(Parcel source) {
			return new SubjectExam(source);
		}

		public SubjectExam[] newArray(int size) {
			return new SubjectExam[size];
		}
	};

	/**
	 * Reads the eight values in write order. Swapping two string reads would silently exchange
	 * those fields, and moving the title, options or int read would misalign every later read.
	 */
	protected SubjectExam(Parcel in) {
		this.id = in.readString();
		this.gid = in.readString();
		this.sid = in.readString();
		this.title = in.readParcelable(Title.class.getClassLoader());
		this.options = in.readParcelable(Options.class.getClassLoader());
		this.answer = in.readString();
		this.status = in.readString();
		this.userAnswer = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.gid);
		dest.writeString(this.sid);
		dest.writeParcelable(this.title, 0);
		dest.writeParcelable(this.options, 0);
		dest.writeString(this.answer);
		dest.writeString(this.status);
		dest.writeInt(this.userAnswer);
	}
}
