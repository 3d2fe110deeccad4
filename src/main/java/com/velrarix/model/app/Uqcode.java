/*
 * Holds three string values, uqcode, price and invitecode, as a Serializable bean; each stays null
 * until its setter is called, and price is kept as text rather than as a number.
 */
package com.velrarix.model.app;

import java.io.Serializable;

public class Uqcode implements Serializable{

    private String uqcode;
    private String price;
    private String invitecode;

    public String getUqcode() {
        return uqcode;
    }

    public void setUqcode(String uqcode) {
        this.uqcode = uqcode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }
}
