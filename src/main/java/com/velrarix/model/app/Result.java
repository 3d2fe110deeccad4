package com.velrarix.model.app;

/**
 * Generic reply wrapper: code and msg are strings and data is a payload of type Type; getMessage
 * and setMessage read and write msg.
 */
public class Result<Type> {
	public String code;
	public String msg;
	public Type data;
	
	public String getCode() {
		return code;
	}

	public void setCode(String mCode) {
		this.code = mCode;
	}

	public String getMessage() {
		return msg;
	}

	public void setMessage(String mMessage) {
		this.msg = mMessage;
	}

	public Type getData() {
		return data;
	}

	public void setData(Type mData) {
		this.data = mData;
	}
}
