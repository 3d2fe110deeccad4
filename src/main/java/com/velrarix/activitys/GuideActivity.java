/*
 * Splash screen that waits three seconds, then opens the login/registration screen and closes
 * itself, so back does not return to it.
 */
package com.velrarix.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.velrarix.R;
import com.velrarix.utils.IntentUtils;

/**
 * Shown once, on the first start, for a few seconds before login/registration.
 */
public class GuideActivity extends BaseNoSwipeActivity {

    private static final int GUIDE_TIME_OUT = 3000;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_guide;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread, the Handler runs the runnable there after GUIDE_TIME_OUT
        // (3000 ms), counted from onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentUtils.enterLoginRegActivity(GuideActivity.this);
                finish();
            }
        }, GUIDE_TIME_OUT);
    }
}
