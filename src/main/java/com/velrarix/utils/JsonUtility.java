package com.velrarix.utils;

import org.json.JSONObject;

/**
 * Reads single values from a JSON reply without throwing. A null object or a missing key gives
 * -1 or "".
 */
public class JsonUtility {

	public JsonUtility() {
	}

	public int getJsonIntegerResult(JSONObject json, String key) {
		if (json == null) {
			return -1;
		}
		return json.optInt(key, -1);
	}

	public String getJsonStringResult(JSONObject json, String key) {
		if (json == null) {
			return "";
		}
		return json.optString(key, "");
	}
}
