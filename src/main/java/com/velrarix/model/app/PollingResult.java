package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A homework offered to the user: wid is its id, name the title, sub_time the grab time in epoch
 * seconds, is_check "1" for newly grabbed or "2" for already in progress. Parcel order: wid,
 * is_check, name, sub_time.
 */
public class PollingResult implements Parcelable {
	private String wid;
	private String is_check;
	private String name;
	private String sub_time;

	public PollingResult() {
	}

	protected PollingResult(Parcel in) {
		this.wid = in.readString();
		this.is_check = in.readString();
		this.name = in.readString();
		this.sub_time = in.readString();
	}

	public String getWid() {
		return wid;
	}

	public void setWid(String mWid) {
		this.wid = mWid;
	}

	public String getIs_check() {
		return is_check;
	}

	public void setIs_check(String mIs_check) {
		this.is_check = mIs_check;
	}

	public String getName() {
		return name;
	}

	public void setName(String mName) {
		this.name = mName;
	}

	public String getSub_time() {
		return sub_time;
	}

	public void setSub_time(String mSub_time) {
		this.sub_time = mSub_time;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.wid);
		dest.writeString(this.is_check);
		dest.writeString(this.name);
		dest.writeString(this.sub_time);
	}

	public static final Parcelable.Creator<PollingResult> CREATOR = new Parcelable.Creator<PollingResult>() {
		public PollingResult createFromParcel(Parcel source) {
			return new PollingResult(source);
		}

		public PollingResult[] newArray(int size) {
			return new PollingResult[size];
		}
	};
}
