/*
 * Callback the connectors implement and pass to ConnectionUtil; onSuccess gets the parsed
 * response, the request and the raw content text, which PollingConnecter parses itself when the
 * response is null.
 */
package com.velrarix.listener;

import com.velrarix.model.ApiRequest;
import com.velrarix.model.ApiResponse;

public interface ApiRequestListener {
	void onSuccess(ApiResponse result, ApiRequest request,String content);
	void onFailure(String error, ApiRequest request);
}
