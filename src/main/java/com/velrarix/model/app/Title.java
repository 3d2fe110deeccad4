package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The question text of a SubjectExam and its picture; imgUrl is "" when there is none. Parcel
 * order: title, imgUrl.
 */
public class Title implements Parcelable {
	private String title;
	private String imgUrl = "";

	public Title() {
	}

	protected Title(Parcel in) {
		this.title = in.readString();
		this.imgUrl = in.readString();
	}

	public String getTitle() {
		return title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.imgUrl);
	}

	public static final Parcelable.Creator<Title> CREATOR = new Parcelable.Creator<Title>() {
		public Title createFromParcel(Parcel source) {
			return new Title(source);
		}

		public Title[] newArray(int size) {
			return new Title[size];
		}
	};
}
