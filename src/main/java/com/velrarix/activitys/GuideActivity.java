package com.velrarix.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.velrarix.R;
import com.velrarix.utils.IntentUtils;

/**
 * Shown once, on the first start, before login/registration.
 */
public class GuideActivity extends BaseNoSwipeActivity implements View.OnClickListener {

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
        findViewById(R.id.guide_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        IntentUtils.enterLoginRegActivity(this);
        finish();
    }
}
