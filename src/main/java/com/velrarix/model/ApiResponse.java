package com.velrarix.model;

/**
 * Base of all responses: the reply's code (0 means success) and msg. Subclasses add data.
 */
public class ApiResponse {

	private int code;

	private String msg;

	public ApiResponse() {
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
