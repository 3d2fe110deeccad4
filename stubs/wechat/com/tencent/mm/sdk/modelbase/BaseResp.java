/*
 * Stand-in for the WeChat share SDK, which cannot be had here. Only the members the app calls.
 */
package com.tencent.mm.sdk.modelbase;

/** WeChat's answer to a request; errCode is one of ErrCode. */
public class BaseResp {

    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
