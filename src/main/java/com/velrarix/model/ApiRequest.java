/*
 * Request fields: appversion, os, channel_id, an optional token and the requestTag. The connectors
 * set the tag before sending and switch on it when the reply comes back, so each request kind
 * needs a distinct, non-null tag; all fields start null.
 */
package com.velrarix.model;

import java.io.Serializable;

public class ApiRequest implements Serializable {

	private String appversion;

	private String os;

	private String channel_id;

	private String requestTag;
	private String token;

	public String getAppversion() {
		return appversion;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getRequestTag() {
		return requestTag;
	}

	public void setRequestTag(String requestTag) {
		this.requestTag = requestTag;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}


}
