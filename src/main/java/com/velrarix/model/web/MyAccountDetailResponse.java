/*
 * Extends ApiResponse with a single MyCardDetail data value; it stays null until setData stores
 * one, and getData returns that same reference.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.MyCardDetail;

public class MyAccountDetailResponse extends ApiResponse {
    private MyCardDetail data;

    public MyAccountDetailResponse() {
        super();
    }

    public MyCardDetail getData() {
        return data;
    }

    public void setData(MyCardDetail data) {
        this.data = data;
    }
}
