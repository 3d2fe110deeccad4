/*
 * Stand-in for the WeChat share SDK, which cannot be had here. Only the members the app calls.
 */
package com.tencent.mm.sdk.modelbase;

/** A request sent to WeChat. */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
