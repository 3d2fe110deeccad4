package com.velrarix.model.app;

/**
 * The latest app version from the server: appversion, content (release notes), url of the APK,
 * force_update "1" when the update is required.
 */
public class Update {
	private String appversion;
	private String content;
	private String url;
	private String force_update;

	public String getAppversion() {
		return appversion;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}

	public String getForce_update() {
		return force_update;
	}
}
