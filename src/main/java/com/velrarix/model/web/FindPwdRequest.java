/*
 * Extends ApiRequest with four strings: smscode, mobile, pwd and repwd. Each starts null and is
 * stored exactly as given, and nothing in this class compares pwd with repwd or checks the format
 * of any value.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiRequest;

public class FindPwdRequest extends ApiRequest {
    private String smscode;
    private String mobile;
    private String pwd;
    private String repwd;

    public FindPwdRequest() {
        super();
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String mSmscode) {
        this.smscode = mSmscode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mMobile) {
        this.mobile = mMobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String mPwd) {
        this.pwd = mPwd;
    }

    public String getRepwd() {
        return repwd;
    }

    public void setRepwd(String mRepwd) {
        this.repwd = mRepwd;
    }
}
