/*
 * Callback that connectors use to report each request's outcome by its tag, with a message on
 * failure.
 */
package com.velrarix.listener;

public interface ActivityListener {
	void onAPIDataSuccess(String requestTag);
	void onAPIDataFailure(String result,String requestTag);
}
