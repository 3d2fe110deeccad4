/*
 * Carries a token string and a long expire value, which Gson annotations map from the JSON keys
 * "token" and "expire", and flattens them into a Parcel so Android components can pass them
 * around.
 */
package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Tokeninfo implements Parcelable {

	private static final String FIELD_TOKEN = "token";
	private static final String FIELD_EXPIRE = "expire";

	@SerializedName(FIELD_TOKEN)
	private String mToken;
	@SerializedName(FIELD_EXPIRE)
	private long mExpire;
	public Tokeninfo() {
	}

	public void setToken(String token) {
		mToken = token;
	}

	public String getToken() {
		return mToken;
	}

	public void setExpire(long expire) {
		mExpire = expire;
	}

	public long getExpire() {
		return mExpire;
	}

	public static final Parcelable.Creator<Tokeninfo> CREATOR = new Parcelable.Creator<Tokeninfo>() {
		public Tokeninfo createFromParcel(Parcel source) {
			return new Tokeninfo(source);
		}

		public Tokeninfo[] newArray(int size) {
			return new Tokeninfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The token goes first and expire second; the Parcel constructor must read them in that
		// same order.
		dest.writeString(this.mToken);
		dest.writeLong(this.mExpire);
	}

	@Override
	public String toString(){
		return "token = " + mToken + ", expire = " + mExpire;
	}
	/**
	 * Reads the token and then the expire value, matching writeToParcel; a null token written
	 * there comes back as null.
	 */
	protected Tokeninfo(Parcel in) {
		this.mToken = in.readString();
		this.mExpire = in.readLong();
	}
}
