/*
 * Home screen that shows the homework on offer and opens the edit, account, invite and settings
 * screens. onResume starts polling through PollingConnecter and onPause stops it. Each poll reply,
 * like the reply to the refresh button, goes through showHomework, which keeps the current offer
 * in mPollingResult. The grab button sends that offer's wid, and the grab reply opens the homework
 * screen with it. Every request reports back through onAPIDataSuccess or onAPIDataFailure, keyed
 * by its request tag.
 */
package com.velrarix.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velrarix.R;
import com.velrarix.http.connect.PollingConnecter;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.PollingResult;
import com.velrarix.utils.BroadcastUtil;
import com.velrarix.utils.GlobalUtils;
import com.velrarix.utils.IntentUtils;
import com.velrarix.utils.PollingUtils;

/**
 * Main screen: the menu entries and the current homework, which is polled while the screen is in
 * front, refreshed on a tap and grabbed with another. A wid of "-100" means there is none. The
 * screen closes on the "Logout" broadcast.
 */
public class MainActivity extends BaseActivity implements ActivityListener, View.OnClickListener {
    private UserConnecter mUserConnecter;
    private PollingConnecter mPollingConnecter;
    /**
     * The homework on offer, or null when there is none.
     */
    private PollingResult mPollingResult;
    private TextView hwName;

    /**
     * Created as a field so the same instance is registered in onCreate and unregistered in
     * onDestroy; unregistering an instance that was never registered would throw.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title is looked up by BaseNoSwipeActivity from R.id.title, so activity_main must contain
        // that view or this line throws.
        title.setText("首页");
        hwName = (TextView) findViewById(R.id.main_hw_name);
        findViewById(R.id.main_refresh_btn).setOnClickListener(this);
        findViewById(R.id.main_grab_btn).setOnClickListener(this);
        findViewById(R.id.main_edit_info).setOnClickListener(this);
        findViewById(R.id.main_my_account).setOnClickListener(this);
        findViewById(R.id.main_invate).setOnClickListener(this);
        findViewById(R.id.main_setting).setOnClickListener(this);
        mUserConnecter = new UserConnecter(this, this);
        mPollingConnecter = new PollingConnecter(this, this);
        // Registered in onCreate rather than onResume, so a logout broadcast also closes this
        // screen while another screen is on top of it.
        registerReceiver(logoutReceiver, new IntentFilter(BroadcastUtil.ACTION_LOGOUT));
        // Sent once per creation of the screen, with the id from GlobalUtils.
        mUserConnecter.sendOnlyMarkRequest(GlobalUtils.getUuid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PollingUtils.startPolling(new Runnable() {
            @Override
            public void run() {
                mPollingConnecter.sendPollingHwResquest();
            }
        });
    }

    @Override
    protected void onPause() {
        PollingUtils.stopPolling();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_refresh_btn:
                mUserConnecter.sendNewHwRequest();
                break;
            case R.id.main_grab_btn:
                // Without an offer (none received yet, or the last reply had wid "-100") the tap
                // does nothing.
                if (mPollingResult != null) {
                    mUserConnecter.sendQiangHwRequest(mPollingResult.getWid());
                }
                break;
            case R.id.main_edit_info:
                IntentUtils.enterEditInfoActivity(this);
                break;
            case R.id.main_my_account:
                IntentUtils.enterMyAccountActivity(this);
                break;
            case R.id.main_invate:
                IntentUtils.enterInvateActivity(this);
                break;
            case R.id.main_setting:
                IntentUtils.enterSettingActivity(this);
                break;
        }
    }

    private void showHomework(PollingResult result) {
        // Example: a reply with wid "-100" clears mPollingResult and shows the no-homework text;
        // any other wid keeps the reply and shows its name.
        mPollingResult = TextUtils.equals("-100", result.getWid()) ? null : result;
        hwName.setText(mPollingResult == null ? "暂无作业" : mPollingResult.getName());
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        if (TextUtils.equals(requestTag, PollingConnecter.PollingHwResquestTag)) {
            showHomework(mPollingConnecter.getPollingResult());
        } else if (TextUtils.equals(requestTag, UserConnecter.NewHwRequestTag)) {
            showHomework(mUserConnecter.getPollingResultData());
        } else if (TextUtils.equals(requestTag, UserConnecter.QiangHwRequesTag)) {
            // Passes mPollingResult as it stands when the grab reply arrives, not a copy taken at
            // the tap.
            IntentUtils.enterDoHomeWorkActivity(this, mPollingResult);
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // Failures of all three requests end here, shown in a snackbar anchored on the toolbar.
        SnackbarUtil.show(toolbar, error);
    }
}
