/*
 * Submit step of a homework. A CountDownTimer subclass drives the clock, and photos from the
 * camera or PickBucketActivity gather in paths and are redrawn through PhotoGridViewAdapter.
 * Submitting runs two requests in order: the image upload, then, from its success callback, the
 * submit with the returned image hash. The reply's price either closes both work screens or opens
 * the result screen. When the clock first runs out, a dialog offers one extension of addTime ms,
 * and declining it submits without images.
 */
package com.velrarix.activitys.dohomewk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;
import com.velrarix.adapter.PhotoGridViewAdapter;
import com.velrarix.cache.CommonCache;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.SweetAlert.SweetAlertDialog;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.ImageWh;
import com.velrarix.utils.IntentUtils;
import com.velrarix.utils.pickimage.Bimp;
import com.velrarix.view.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Submit screen of a homework: goes on counting down the time left (offering the one extension
 * if it is still unused), collects photos of the corrected homework from the camera or the album,
 * uploads them and submits them. The "isFirst" flag goes back to DoHomeWorkActivity as the result.
 */
public class SubmitHwActivity extends BaseNoSwipeActivity implements ActivityListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private static final int CAMERA = 1;

    private UserConnecter mUserConnecter;
    private TimeLimit mTimeLimit;
    private String wid;
    private boolean isFirst;
    /** Length of the extension in ms, from AppInfo addtime (seconds). */
    private long addTime;
    /** Path the camera writes its photo to, kept until its result arrives. */
    private String cameraPath;
    private ArrayList<String> paths = new ArrayList<>();
    private PhotoGridViewAdapter mAdapter;
    private TextView timeTv;
    private TextView ok;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_submit_hw;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listed in App so that closeActivityByClassName can finish this screen once the homework
        // is cancelled.
        App.getInstance().addActivity(this);
        title.setText("提交作业");
        wid = getIntent().getStringExtra("wid");
        // A missing extra counts as first, so the extension is still on offer.
        setFirst(getIntent().getBooleanExtra("isFirst", true));
        // Needs AppInfo saved in CommonCache and a numeric addtime; example: "300" gives 300000
        // ms, which the dialog shows as 5 minutes.
        addTime = Long.parseLong(CommonCache.getInstance().getAppInfo().getAddtime()) * 1000;
        mUserConnecter = new UserConnecter(this, this);
        timeTv = (TextView) findViewById(R.id.time);
        ok = (TextView) findViewById(R.id.ok);
        GridView imgGv = (GridView) findViewById(R.id.img_gv);
        mAdapter = new PhotoGridViewAdapter(this);
        imgGv.setAdapter(mAdapter);
        imgGv.setOnItemClickListener(this);
        findViewById(R.id.camera).setOnClickListener(this);
        findViewById(R.id.album).setOnClickListener(this);
        ok.setOnClickListener(this);
        // The 1 ms interval makes onTick run as often as the main looper allows; a missing
        // timeLimit extra gives 0 ms, so the timer finishes at once.
        mTimeLimit = new TimeLimit(getIntent().getLongExtra("timeLimit", 0), 1);
        mTimeLimit.start();
    }

    /** Takes the pictures picked in the album. */
    @Override
    protected void onResume() {
        super.onResume();
        // Bimp.selected is shared with PickBucketActivity; it is cleared after copying so the same
        // picks are not added again on the next resume.
        if (!Bimp.selected.isEmpty()) {
            paths.addAll(Bimp.selected);
            Bimp.selected.clear();
            showPhotos();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cameraPath was returned when the camera was opened; a cancelled capture returns another
        // result code and adds nothing.
        if (requestCode == CAMERA && resultCode == RESULT_OK) {
            paths.add(cameraPath);
            showPhotos();
        }
    }

    private void showPhotos() {
        List<ImageWh> images = new ArrayList<>();
        for (String path : paths) {
            ImageWh image = new ImageWh();
            image.setPic_url("file://" + path);
            images.add(image);
        }
        mAdapter.refreshAdapter(images);
    }

    /** Keeps the result in step with the flag, so every way out hands it back. */
    private void setFirst(boolean first) {
        isFirst = first;
        setResult(RESULT_OK, new Intent().putExtra("isFirst", isFirst));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                cameraPath = IntentUtils.enterPhoneFromCamera(this, CAMERA);
                break;
            case R.id.album:
                IntentUtils.enterPickBucketActivity(this, 0);
                break;
            case R.id.ok:
                // Uploading is only the first step; the submit is sent from the upload's success
                // callback.
                if (paths.isEmpty()) {
                    SnackbarUtil.show(toolbar, "请添加批改后的图片");
                } else {
                    mUserConnecter.sendImageUpload(paths, UserCache.getInstance().getToken());
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentUtils.enterPhotoActivity(this, paths, position);
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        if (TextUtils.equals(requestTag, "ImageUploadRequestTag")) {
            // "1" goes with a normal submit and "0" with the declined extension in onFinish; both
            // replies come back under the submit tag.
            mUserConnecter.sendSubmitHwRequest(wid, mUserConnecter.getImageMd5(), "1");
        } else if (TextUtils.equals(requestTag, "SubmitHwRequestTag")) {
            String price = mUserConnecter.getResultPrice().getPrice();
            if (price.equals("-100")) {
                // The homework was given up: both work screens close.
                Toaster.showToast("答题取消");
                App.getInstance().closeActivityByClassName(new String[]{DoHomeWorkActivity.class.getName(), SubmitHwActivity.class.getName()});
            } else {
                IntentUtils.enterDoHwResultActivity(this, price);
            }
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        SnackbarUtil.show(toolbar, error);
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever timer is current, since an extension replaces mTimeLimit; otherwise
        // onFinish could still touch views or show its dialog after the screen is gone.
        mTimeLimit.cancel();
        super.onDestroy();
    }

    /** Shows the time left; at the end offers the extension once, as DoHomeWorkActivity does. */
    class TimeLimit extends CountDownTimer {
        public TimeLimit(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 125000 ms left shows 2 minutes and 5 seconds; the seconds are not
            // zero-padded.
            timeTv.setText("剩余时间：" + millisUntilFinished / 60000 + "：" + millisUntilFinished % 60000 / 1000);
        }

        @Override
        public void onFinish() {
            timeTv.setText("时间到，请重新抢作业");
            // Disabling ok blocks submits once time is up; only accepting the extension enables it
            // again.
            ok.setEnabled(false);
            // Once the extension has been used, isFirst is false, and the screen stays with ok
            // disabled and no dialog.
            if (isFirst) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("提示")
                        .setContentText("作业批改将超时,是否申请延长" + addTime / 60000 + "分钟？")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                mUserConnecter.sendSubmitHwRequest(wid, null, "0");
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // Clearing the flag here means the next expiry offers nothing, and
                                // the result tells DoHomeWorkActivity that the extension is used.
                                setFirst(false);
                                ok.setEnabled(true);
                                // A new timer replaces the finished one and counts addTime from
                                // the moment of confirmation.
                                mTimeLimit = new TimeLimit(addTime, 1);
                                mTimeLimit.start();
                            }
                        })
                        .showCancelButton(true)
                        .show();
            }
        }
    }
}
