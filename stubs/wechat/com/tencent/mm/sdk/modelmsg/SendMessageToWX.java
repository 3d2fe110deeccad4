/*
 * Stand-in for the WeChat share SDK, which cannot be had here. Only the members the app calls.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Holder of the share request. */
public class SendMessageToWX {

    /** Shares message to a chat (WXSceneSession) or to the timeline (WXSceneTimeline). */
    public static class Req extends BaseReq {

        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        /** The send-message command type. */
        @Override
        public int getType() {
            return 2;
        }
    }
}
