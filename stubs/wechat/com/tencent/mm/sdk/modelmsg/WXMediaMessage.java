/*
 * Stand-in for the WeChat share SDK, which cannot be had here. Only the members the app calls.
 */
package com.tencent.mm.sdk.modelmsg;

/** A shared message: a web page with title, description and thumbnail bytes. */
public class WXMediaMessage {

    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
