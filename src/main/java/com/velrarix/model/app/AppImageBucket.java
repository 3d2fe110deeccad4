/*
 * Parcelable group of images under one bucketName, with count stored as its own field rather than
 * computed from imageList. writeToParcel and the Parcel constructor must handle count, bucketName
 * and imageList in the same order.
 */
package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppImageBucket implements Parcelable{
	public int count = 0;
	public String bucketName;
	public List<AppImageItem> imageList;

	public AppImageBucket() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(count);
		dest.writeString(bucketName);
		dest.writeList(imageList);
	}

	public static final Parcelable.Creator<AppImageBucket> CREATOR = new Parcelable.Creator<AppImageBucket>() {
		public AppImageBucket createFromParcel(Parcel source) {
			return new AppImageBucket(source);
		}

		public AppImageBucket[] newArray(int size) {
			return new AppImageBucket[size];
		}
	};

	protected AppImageBucket(Parcel in) {
		count = in.readInt();
		bucketName = in.readString();
		// A fresh list is created first because readList appends into the given list;
		// AppImageItem's class loader lets its entries be rebuilt.
		imageList = new ArrayList<AppImageItem>();
		in.readList(imageList, AppImageItem.class.getClassLoader());
	}
}
