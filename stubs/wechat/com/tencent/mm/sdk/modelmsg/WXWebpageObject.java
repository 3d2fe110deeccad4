/*
 * Stand-in for the WeChat share SDK, which cannot be had here. Only the members the app calls.
 */
package com.tencent.mm.sdk.modelmsg;

/** The link of a shared web page. */
public class WXWebpageObject {

    public String webpageUrl;
}
