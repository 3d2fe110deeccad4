/*
 * Extends ApiResponse with one MyAccount data object, not a collection; it stays null until
 * setData is called.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.MyAccount;

public class MyAccountListResponse extends ApiResponse {
	private MyAccount data;

	public MyAccountListResponse() {
		super();
	}

    public MyAccount getData() {
        return data;
    }

    public void setData(MyAccount data) {
        this.data = data;
    }
}
