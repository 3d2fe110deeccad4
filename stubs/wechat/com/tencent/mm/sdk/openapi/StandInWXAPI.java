/*
 * Stand-in for the WeChat share SDK, which cannot be had here. Only the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

/**
 * Acts as an installed client new enough for timeline sharing. sendReq logs the share, keeps the
 * request in lastReq and reports it sent; no intent carries a WeChat callback.
 */
public class StandInWXAPI implements IWXAPI {

    private static final String TAG = "WXAPI";

    /** The last request handed to sendReq. */
    public static BaseReq lastReq;

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return false;
    }

    @Override
    public int getWXAppSupportAPI() {
        return 0x21020001;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        lastReq = req;
        if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Req send = (SendMessageToWX.Req) req;
            WXMediaMessage msg = send.message;
            Log.i(TAG, "share title=" + msg.title + " description=" + msg.description
                    + " url=" + msg.mediaObject.webpageUrl + " scene=" + send.scene);
        }
        return true;
    }
}
