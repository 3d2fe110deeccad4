package com.velrarix.Config;

/**
 * Shared addresses. BASE_URL is the API server; UPDATE_URL is the APK address of the last update
 * check, read by UpdateService.
 */
public class Constant {
	public static String BASE_URL = "http://127.0.0.1:8686/api/";
	public static String UPDATE_URL;
}
