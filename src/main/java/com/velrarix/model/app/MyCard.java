/*
 * Parcelable bank card record made of seven strings: bank, name, bank_card_number, bank_name,
 * status, tuid and id. bank_card_number and bank_name default to empty strings and the rest to
 * null; Parcel string writes keep a null as null.
 */
package com.velrarix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCard implements Parcelable {
	private String bank;
	private String name;
	private String bank_card_number = "";
	private String bank_name = "";
	private String status;
	private String tuid;
	private String id;

	public MyCard() {

	}

	/**
	 * Reads the seven strings in exactly the order writeToParcel writes them; a new field must go
	 * at the same position in both methods, or every later field is read into the wrong slot.
	 */
	protected MyCard(Parcel in) {
		this.bank = in.readString();
		this.name = in.readString();
		this.bank_card_number = in.readString();
		this.bank_name = in.readString();
		this.status = in.readString();
		this.tuid = in.readString();
		this.id = in.readString();
	}

	public String getId() {
		return id;
	}

	public void setId(String mId) {
		this.id = mId;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String mBank) {
		this.bank = mBank;
	}

	public String getName() {
		return name;
	}

	public void setName(String mName) {
		this.name = mName;
	}

	public String getBank_card_number() {
		return bank_card_number;
	}

	public void setBank_card_number(String mBank_card_number) {
		this.bank_card_number = mBank_card_number;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String mBank_name) {
		this.bank_name = mBank_name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String mStatus) {
		status = mStatus;
	}

	public String getTuid() {
		return tuid;
	}

	public void setTuid(String mTuid) {
		tuid = mTuid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.bank);
		dest.writeString(this.name);
		dest.writeString(this.bank_card_number);
		dest.writeString(this.bank_name);
		dest.writeString(this.status);
		dest.writeString(this.tuid);
		dest.writeString(this.id);
	}

	/**
	 * The static CREATOR field is how Android rebuilds a MyCard from a Parcel; it delegates to the
	 * protected Parcel constructor.
	 */
	public static final Parcelable.Creator<MyCard> CREATOR = new Parcelable.Creator<MyCard>() {
		public MyCard createFromParcel(Parcel source) {
			return new MyCard(source);
		}

		public MyCard[] newArray(int size) {
			return new MyCard[size];
		}
	};
}
