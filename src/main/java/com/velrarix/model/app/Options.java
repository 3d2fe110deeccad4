package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The answer options of a SubjectExam as two parallel lists: option texts and their pictures
 * ("" for none). Parcel order: title, imgUrl.
 */
public class Options implements Parcelable {
	private List<String> title;
	private List<String> imgUrl;

	public Options() {
	}

	protected Options(Parcel in) {
		this.title = in.createStringArrayList();
		this.imgUrl = in.createStringArrayList();
	}

	public List<String> getTitle() {
		return title;
	}

	public List<String> getImgUrl() {
		return imgUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(this.title);
		dest.writeStringList(this.imgUrl);
	}

	public static final Parcelable.Creator<Options> CREATOR = new Parcelable.Creator<Options>() {
		public Options createFromParcel(Parcel source) {
			return new Options(source);
		}

		public Options[] newArray(int size) {
			return new Options[size];
		}
	};
}
