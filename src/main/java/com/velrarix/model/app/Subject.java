package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subject of a grade: id (sent as sid), gid of its grade, and the title shown. Parcel order:
 * id, gid, title.
 */
public class Subject implements Parcelable {
	private String id;
	private String gid;
	private String title;

	public Subject() {
	}

	protected Subject(Parcel in) {
		this.id = in.readString();
		this.gid = in.readString();
		this.title = in.readString();
	}

	public String getId() {
		return id;
	}

	public String getGid() {
		return gid;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.gid);
		dest.writeString(this.title);
	}

	public static final Parcelable.Creator<Subject> CREATOR = new Parcelable.Creator<Subject>() {
		public Subject createFromParcel(Parcel source) {
			return new Subject(source);
		}

		public Subject[] newArray(int size) {
			return new Subject[size];
		}
	};
}
