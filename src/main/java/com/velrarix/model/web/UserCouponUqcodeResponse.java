/*
 * Extends ApiResponse with one Uqcode data value, the Serializable bean that holds uqcode, price
 * and invitecode; it stays null until setData runs.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.Uqcode;

public class UserCouponUqcodeResponse extends ApiResponse {

    private Uqcode data;

    public UserCouponUqcodeResponse() {
        super();
    }

    public Uqcode getData() {
        return data;
    }

    public void setData(Uqcode data) {
        this.data = data;
    }
}
