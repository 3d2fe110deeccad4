/*
 * Stand-in for the analytics SDK's onEventBegin call, which no served version of the SDK has.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Logs analytics events instead of sending them. */
public class MobclickAgent {

    public static void onEventBegin(Context context, String eventId) {
        Log.i("MobclickAgent", "onEventBegin " + eventId);
    }
}
