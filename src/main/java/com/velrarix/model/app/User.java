/*
 * Models a user profile read from JSON through Gson, where a FIELD_ constant binds each field to a
 * snake_case key, and passes it between Android components as a Parcel. Every value is a string
 * except the nested Tokeninfo, which is parceled through its own CREATOR. The Parcel constructor
 * and writeToParcel must list the fields in one shared order, and toString prints every field.
 */
package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

	/**
	 * These keys feed the SerializedName annotations below, so renaming a constant changes which
	 * JSON key Gson fills the matching field from.
	 */
	private static final String FIELD_CITY = "city";
	private static final String FIELD_LASTLOGINTIME = "lastlogintime";
	private static final String FIELD_NICKNAME = "nickname";
	private static final String FIELD_IS_ACTIVATION = "is_activation";
	private static final String FIELD_STATUS = "status";
	private static final String FIELD_LASTSCORE = "lastscore";
	private static final String FIELD_TOKENINFO = "tokeninfo";
	private static final String FIELD_BIRTH_DATE = "birth_date";
	private static final String FIELD_SEX = "sex";
	private static final String FIELD_MOBILE = "mobile";
	private static final String FIELD_AVATAR = "avatar";
	private static final String FIELD_IS_PERFECT = "is_perfect";
	private static final String FIELD_TUID = "tuid";
	private static final String FIELD_OCCUPATION = "occupation";

	@SerializedName(FIELD_CITY)
	private String mCity;
	@SerializedName(FIELD_LASTLOGINTIME)
	private String mLastlogintime;
	@SerializedName(FIELD_NICKNAME)
	private String mNickname;
	/**
	 * Flag-like and numeric values such as is_activation, lastscore and is_perfect are kept as
	 * strings, so callers compare them as text.
	 */
	@SerializedName(FIELD_IS_ACTIVATION)
	private String mIsActivation;
	@SerializedName(FIELD_STATUS)
	private String mStatus;
	@SerializedName(FIELD_LASTSCORE)
	private String mLastscore;
	/**
	 * Nested object filled from the "tokeninfo" key; it stays null if that key is absent, and the
	 * parcel methods carry that null through.
	 */
	@SerializedName(FIELD_TOKENINFO)
	private Tokeninfo mTokeninfo;
	@SerializedName(FIELD_BIRTH_DATE)
	private String mBirthDate;
	@SerializedName(FIELD_SEX)
	private String mSex;
	@SerializedName(FIELD_MOBILE)
	private String mMobile;
	@SerializedName(FIELD_AVATAR)
	private String mAvatar;
	@SerializedName(FIELD_IS_PERFECT)
	private String mIsPerfect;
	@SerializedName(FIELD_TUID)
	private String mTuid;
	@SerializedName(FIELD_OCCUPATION)
	private String mOccupation;

	/**
	 * Leaves every field null; the setters fill them one at a time.
	 */
	public User() {
	}

	public void setCity(String city) {
		mCity = city;
	}

	public String getCity() {
		return mCity;
	}

	public void setLastlogintime(String lastlogintime) {
		mLastlogintime = lastlogintime;
	}

	public String getLastlogintime() {
		return mLastlogintime;
	}

	public void setNickname(String nickname) {
		mNickname = nickname;
	}

	public String getNickname() {
		return mNickname;
	}

	public void setIsActivation(String isActivation) {
		mIsActivation = isActivation;
	}

	public String getIsActivation() {
		return mIsActivation;
	}

	public void setStatus(String status) {
		mStatus = status;
	}

	public String getStatus() {
		return mStatus;
	}

	public void setLastscore(String lastscore) {
		mLastscore = lastscore;
	}

	public String getLastscore() {
		return mLastscore;
	}

	public void setTokeninfo(Tokeninfo tokeninfo) {
		mTokeninfo = tokeninfo;
	}

	public Tokeninfo getTokeninfo() {
		return mTokeninfo;
	}

	public void setBirthDate(String birthDate) {
		mBirthDate = birthDate;
	}

	public String getBirthDate() {
		return mBirthDate;
	}

	public void setSex(String sex) {
		mSex = sex;
	}

	public String getSex() {
		return mSex;
	}

	public void setMobile(String mobile) {
		mMobile = mobile;
	}

	public String getMobile() {
		return mMobile;
	}

	public void setAvatar(String avatar) {
		mAvatar = avatar;
	}

	public String getAvatar() {
		return mAvatar;
	}

	public void setIsPerfect(String isPerfect) {
		mIsPerfect = isPerfect;
	}

	public String getIsPerfect() {
		return mIsPerfect;
	}

	public void setTuid(String tuid) {
		mTuid = tuid;
	}

	public String getTuid() {
		return mTuid;
	}

	public void setOccupation(String occupation) {
		mOccupation = occupation;
	}

	public String getOccupation() {
		return mOccupation;
	}

	/**
	 * Rebuilds a User from a Parcel through the public Parcel constructor; newArray only allocates
	 * an array of nulls.
	 */
	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		public User createFromParcel(Parcel in) {
			return new User(in);
		}

		public User[] newArray(int size) {
			return new User[size];
		}
	};

	/**
	 * Reads fourteen values in the same order writeToParcel writes them, with the Tokeninfo
	 * seventh, using Tokeninfo's class loader so its CREATOR can be found. Any field that is added
	 * or moved must change both methods together, or every later field is read from the wrong
	 * position.
	 */
	public User(Parcel in) {
		this.mCity = in.readString();
		this.mLastlogintime = in.readString();
		this.mNickname = in.readString();
		this.mIsActivation = in.readString();
		this.mStatus = in.readString();
		this.mLastscore = in.readString();
		this.mTokeninfo = in.readParcelable(Tokeninfo.class.getClassLoader());
		this.mBirthDate = in.readString();
		this.mSex = in.readString();
		this.mMobile = in.readString();
		this.mAvatar = in.readString();
		this.mIsPerfect = in.readString();
		this.mTuid = in.readString();
		this.mOccupation = in.readString();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.mCity);
		dest.writeString(this.mLastlogintime);
		dest.writeString(this.mNickname);
		dest.writeString(this.mIsActivation);
		dest.writeString(this.mStatus);
		dest.writeString(this.mLastscore);
		// Passes the caller's flags on to the nested Tokeninfo, whose writeToParcel writes only a
		// string and a long and ignores the flags.
		dest.writeParcelable(this.mTokeninfo, flags);
		dest.writeString(this.mBirthDate);
		dest.writeString(this.mSex);
		dest.writeString(this.mMobile);
		dest.writeString(this.mAvatar);
		dest.writeString(this.mIsPerfect);
		dest.writeString(this.mTuid);
		dest.writeString(this.mOccupation);
	}

	/**
	 * Concatenates every field in declaration order. Null values print as "null", and tokeninfo
	 * appears through Tokeninfo.toString as "token = ..., expire = ...".
	 */
	public String toString() {
		return "city = " + mCity + ", lastlogintime = "
				+ mLastlogintime + ", nickname = "
				+ mNickname + ", isActivation = "
				+ mIsActivation + ", status = "
				+ mStatus + ", lastscore = "
				+ mLastscore + ", tokeninfo = "
				+ mTokeninfo + ", birthDate = "
				+ mBirthDate + ", sex = "
				+ mSex + ", mobile = "
				+ mMobile + ", avatar = "
				+ mAvatar + ", isPerfect = "
				+ mIsPerfect + ", tuid = "
				+ mTuid + ", occupation = " + mOccupation;
	}
}
