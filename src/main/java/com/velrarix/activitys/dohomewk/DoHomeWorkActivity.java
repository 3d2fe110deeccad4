/*
 * Runs one timed homework-marking session: it reads the polling result from the intent, requests
 * the homework, shows its images in a grid padded to six cells and counts down the time left to
 * hand it in. The reply to the homework request reaches getHwSuccess, which either asks before
 * starting the full countdown or, for a job already grabbed, works out the remaining time from the
 * grab time and the AppInfo limits. The TimeLimit timer writes the milliseconds left into curTime
 * and the button label, and its finish offers one extension while isFirst is true. Dialog choices
 * that abandon the job send sendSubmitHwRequest with null and "0", and a "-100" price in the reply
 * closes the screen.
 */
package com.velrarix.activitys.dohomewk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;
import com.velrarix.activitys.pickImage.PhotoSmoothActivity;
import com.velrarix.adapter.PhotoGridViewAdapter;
import com.velrarix.cache.CommonCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.SweetAlert.SweetAlertDialog;
import com.velrarix.lib.utils.DateUtil;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.lib.utils.StringUtil;
import com.velrarix.lib.view.NoScrollGridView;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.AppInfo;
import com.velrarix.model.app.HomeWork;
import com.velrarix.model.app.ImageWh;
import com.velrarix.model.app.PollingResult;
import com.velrarix.model.app.ResultPrice;
import com.velrarix.utils.IntentUtils;
import com.velrarix.view.Toaster;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class DoHomeWorkActivity extends BaseNoSwipeActivity implements ActivityListener, View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Built with this activity, which implements the ActivityListener callbacks; getHomeWork and
     * getResultPrice are read only inside onAPIDataSuccess.
     */
    private UserConnecter mUserConnecter;
    /**
     * Current countdown, replaced rather than reset whenever a remaining time is recomputed or an
     * extension starts, so cancel and start must go through this field to reach the live timer; it
     * is set in onCreate and never set back to null.
     */
    private TimeLimit mTimeLimit;
    private PollingResult mPollingResult;
    /**
     * Grid data, replaced by the server's image list on success and padded to six entries, so a
     * position may hold a blank placeholder.
     */
    private List<ImageWh> mImageWhs = new ArrayList<>();
    private PhotoGridViewAdapter mAdapter;
    /**
     * Milliseconds left as of the last tick; it stays 0 until the first tick and is what the
     * submit screen receives as the remaining time.
     */
    private long curTime;
    /**
     * Base time limit and extension length in milliseconds, made from AppInfo values that are in
     * seconds.
     */
    private long startTime;
    private long AddTime;
    private DisplayImageOptions options;

    @Bind(R.id.img_gv)
    NoScrollGridView imgGv;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.check_homework_step)
    TextView checkHomeworkStep;
    /**
     * True while the single extension is still available; cleared when an extension starts or the
     * job is already in its extension window, and overwritten by a result from the submit screen.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_do_home_work;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(getActivity());
        // May be null when the extra is missing; then no homework is requested.
        mPollingResult = getIntent().getParcelableExtra("mPollingResult");
        mUserConnecter = new UserConnecter(this, this);
        AppInfo mAppInfo = CommonCache.getInstance().getAppInfo();
        // Both AppInfo values are parsed as whole seconds and scaled to milliseconds for
        // CountDownTimer; a non-numeric string throws NumberFormatException here.
        startTime = Long.parseLong(mAppInfo.getStarttime()) * 1000;
        AddTime = Long.parseLong(mAppInfo.getAddtime()) * 1000;
        // Full-length default timer, not started here; a dialog starts it later unless
        // getHwSuccess replaces it first. The second argument is the tick interval in
        // milliseconds.
        mTimeLimit = new TimeLimit(startTime, 1);
        mAdapter = new PhotoGridViewAdapter(this);
        // Six blank placeholders let the grid show empty cells before the homework arrives.
        setDefaultImage(mImageWhs);
        imgGv.setAdapter(mAdapter);
        mAdapter.refreshAdapter(mImageWhs);
        // Hand-in stays disabled until the homework loads and a tick enables it.
        ok.setEnabled(false);
        ok.setOnClickListener(this);
        ok.setBackgroundResource(R.drawable.disable_corner_bg);
        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(0))//设置图片显示方式
                .showImageOnLoading(R.drawable.im_fill_bank) // 加载中显示的图
                .showImageForEmptyUri(R.drawable.im_fill_bank)
                .showImageOnFail(R.drawable.im_fill_bank).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();

        // The toolbar back arrow goes through the same cancel dialog as the back key instead of
        // closing the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Without a wid no request is sent, so getHwSuccess never runs and no timer starts.
        if (mPollingResult != null) {
            if (StringUtil.notEmpty(mPollingResult.getWid())) {
                title.setText(mPollingResult.getName());
                mUserConnecter.sendDoHwRequest(mPollingResult.getWid());
            }
        }

    }

    /**
     * Pads the list in place with blank ImageWh entries up to six; a list with six or more entries
     * is left as it is. Each branch inserts at indices size through 5, which is the same as
     * appending: a list of 2 gets entries at 2, 3, 4 and 5 and ends with 6. onItemClick relies on
     * the blank URLs to skip placeholders.
     */
    private void setDefaultImage(List<ImageWh> mList) {
        if (mList.size() == 0) {
            for (int i = 0; i < 6; i++) {
                ImageWh imageWh = new ImageWh();
                imageWh.setPic_url_big("");
                imageWh.setPic_url("");
                mList.add(imageWh);
            }
        } else if (mList.size() == 1) {
            for (int i = 1; i < 6; i++) {
                ImageWh imageWh = new ImageWh();
                imageWh.setPic_url_big("");
                imageWh.setPic_url("");
                mList.add(i, imageWh);
            }
        } else if (mList.size() == 2) {
            for (int i = 2; i < 6; i++) {
                ImageWh imageWh = new ImageWh();
                imageWh.setPic_url_big("");
                imageWh.setPic_url("");
                mList.add(i, imageWh);
            }
        } else if (mList.size() == 3) {
            for (int i = 3; i < 6; i++) {
                ImageWh imageWh = new ImageWh();
                imageWh.setPic_url_big("");
                imageWh.setPic_url("");
                mList.add(i, imageWh);
            }
        } else if (mList.size() == 4) {
            for (int i = 4; i < 6; i++) {
                ImageWh imageWh = new ImageWh();
                imageWh.setPic_url_big("");
                imageWh.setPic_url("");
                mList.add(i, imageWh);
            }
        } else if (mList.size() == 5) {
            for (int i = 5; i < 6; i++) {
                ImageWh imageWh = new ImageWh();
                imageWh.setPic_url_big("");
                imageWh.setPic_url("");
                mList.add(i, imageWh);
            }
        }
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        // The tag tells the two requests apart; any other tag is ignored.
        if (TextUtils.equals(requestTag, "DoHwRequestTag")) {
            HomeWork mHomeWork = mUserConnecter.getHomeWork();
            ok.setEnabled(true);
            // The server list replaces the field, and a null list falls back to an empty one, so
            // padding then yields six placeholders.
            mImageWhs = mHomeWork.getImg();
            if (mImageWhs == null) {
                mImageWhs = new ArrayList<>();
            }
            setDefaultImage(mImageWhs);
            mAdapter.refreshAdapter(mImageWhs);
            // Item clicks are wired only after the homework arrives, so the onCreate placeholders
            // can't be tapped before then.
            imgGv.setOnItemClickListener(this);
            getHwSuccess();
        } else if (TextUtils.equals(requestTag, "SubmitHwRequestTag")) {
            // Only a price of "-100" is acted on: the timer is cancelled before finish so its
            // callbacks stop, and any other price leaves the screen as it is.
            ResultPrice resultPrice = mUserConnecter.getResultPrice();
            if (resultPrice != null) {
                if (resultPrice.getPrice().equals("-100")) {
                    Toaster.showToast("答题取消");
                    mTimeLimit.cancel();
                    finish();
                }
            }

        }
    }

    /**
     * An is_check of "1" asks before starting the full-length timer, "2" resumes a job already
     * grabbed, and any other value starts nothing.
     */
    private void getHwSuccess() {
        if (StringUtil.notEmpty(mPollingResult.getWid()) && mPollingResult.getIs_check().equals("1")) {
            showStartDohw();
        } else if (StringUtil.notEmpty(mPollingResult.getWid()) && mPollingResult.getIs_check().equals("2")) {
            String subtime = mPollingResult.getSub_time();
            Log.e("轮询对象中获取到抢题时间", subtime);
            // nowtime, subtime and the AppInfo limits are all handled here in seconds; a
            // difference is turned into milliseconds only when a timer is built from it.
            long nowtime = DateUtil.getTime() / 1000;
            Log.e("现在的时间", "" + nowtime);

            AppInfo mAppInfo = CommonCache.getInstance().getAppInfo();
            long starttimeLong = Long.parseLong(mAppInfo.getStarttime());
            Log.e("starttimeLong***", starttimeLong + "");
            long addtimeLong = Long.parseLong(mAppInfo.getAddtime());
            Log.e("addtimeLong***", addtimeLong + "");
            // firstDate is the time elapsed since the job was grabbed, and twoDate is the end of
            // the extension window counted from the same grab time.
            long firstDate = nowtime - Long.parseLong(subtime);
            Log.e("firstDate***", firstDate + "");
            long twoDate = starttimeLong + addtimeLong;
            Log.e("twoDate***", twoDate + "");
            //时间小于限制时间,设置倒计时
            if (firstDate < starttimeLong) {
                // For example, starttime 1800, addtime 600 and 600 s elapsed give (1800 - 600) *
                // 1000 = 1,200,000 ms; isFirst stays true, so the finish can still offer the
                // extension.
                firstDate = (starttimeLong - firstDate) * 1000;
                Log.e("第一次进来倒计时***", firstDate + "s");
                mTimeLimit = new TimeLimit(firstDate, 1);
                mTimeLimit.start();

            } else if (firstDate == starttimeLong) {
                //时间等于限制时间,弹窗显示加答题
                long addMinutes = AddTime / 60000;
                // Exactly at the limit no timer is started and the dialog decides: confirm starts
                // the extension, cancel abandons the job. The minutes shown use integer division,
                // so 600,000 ms gives 10 and 90,000 ms gives 1.
                final SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(),
                        SweetAlertDialog.NORMAL_TYPE);
                myDialog.setCanceledOnTouchOutside(true);
                myDialog.setTitleText("提示")
                        .setContentText("作业批改将超时,是否申请延长" + addMinutes + "分钟？")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                mUserConnecter.sendSubmitHwRequest(mPollingResult.getWid(), null, "0");
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // isFirst is cleared before the extension timer starts, so its
                                // finish shows the timed-out notice instead of offering another
                                // extension.
                                isFirst = false;
                                mTimeLimit = new TimeLimit(AddTime, 1);
                                mTimeLimit.start();
                            }
                        })
                        .showCancelButton(true)
                        .show();
            } else if (firstDate > starttimeLong && firstDate < twoDate) {
                //过了限制时间,在二次范围内,设置倒计时
                // This is the extension's window, so it is already taken.
                isFirst = false;
                // With the same limits and 2000 s elapsed, twoDate is 2400 and the timer runs for
                // (2400 - 2000) * 1000 = 400,000 ms.
                firstDate = (twoDate - firstDate) * 1000;
                Log.e("第二次进来倒计时***", firstDate + "s");
                mTimeLimit = new TimeLimit(firstDate, 1);
                mTimeLimit.start();
            } else {
                //超过二次,直接不让做题
                final SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(),
                        SweetAlertDialog.NORMAL_TYPE);
                // Past both windows no timer is started; the notice's single button abandons the
                // job.
                myDialog.setCanceledOnTouchOutside(true);
                myDialog.setTitleText("提示")
                        .setContentText("作业批改已超时,请重新抢作业")
                        .setConfirmText("确认")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                mUserConnecter.sendSubmitHwRequest(mPollingResult.getWid(), null, "0");
                            }
                        })
                        .show();

            }
        }
    }

    /**
     * An outside touch can't dismiss this dialog, so the user must either start or abandon; start
     * runs the full-length timer built in onCreate.
     */
    private void showStartDohw() {
        final SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(),
                SweetAlertDialog.NORMAL_TYPE);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setTitleText("提示")
                .setContentText("开始做题？")
                .setConfirmText("确认")
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        mUserConnecter.sendSubmitHwRequest(mPollingResult.getWid(), null, "0");
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        mTimeLimit.start();
                    }
                })
                .showCancelButton(true)
                .show();
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // A failed request disables hand-in and shows the error message anchored to the toolbar; a
        // later tick enables the button again.
        ok.setEnabled(false);
        SnackbarUtil.show(toolbar, error);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ok:
                // curTime passes the milliseconds left as of the last tick, and isFirst tells the
                // submit screen whether the extension is still open.
                IntentUtils.enterSubmitHwActivity(this, curTime, mPollingResult.getWid(), isFirst);
                break;
        }
    }

    /**
     * 预览图片
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Placeholders have an empty big URL, so tapping them does nothing.
        if (!mImageWhs.get(position).getPic_url_big().equals("")) {
            Rect frame = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible display frame is taken as the status bar height and added to
            // the cell's on-screen y.
            int statusBarHeight = frame.top;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            location[1] += statusBarHeight;
            int width = view.getWidth();
            int height = view.getHeight();
            // The big image URL and the tapped cell's x, y, width and height go to
            // PhotoSmoothActivity as extras.
            Intent mIntent = new Intent(this, PhotoSmoothActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("INTENT_IMAGE_URL_TAG", mImageWhs.get(position).getPic_url_big());
            mBundle.putInt("INTENT_IMAGE_X_TAG", location[0]);
            mBundle.putInt("INTENT_IMAGE_Y_TAG", location[1]);
            mBundle.putInt("INTENT_IMAGE_W_TAG", width);
            mBundle.putInt("INTENT_IMAGE_H_TAG", height);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
            // Passing 0 for both arguments turns off the window animation for this switch.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any result that carries data overwrites isFirst, whatever the request code; a
            // missing extra sets it to true, and null data leaves it unchanged.
            isFirst = data.getBooleanExtra("isFirst", true);
        }
    }

    /**
     * Countdown whose callbacks write into the activity's curTime, ok and dialogs.
     */
    class TimeLimit extends CountDownTimer {
        public TimeLimit(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            curTime = millisUntilFinished;
            // For example, 125,500 ms left gives min 2, sec 5500 and secc 5, shown as 2：5 with no
            // zero padding.
            int min = (int) (curTime / (1000 * 60));
            int sec = (int) (curTime % (1000 * 60));
            int secc = sec / 1000;
            if (ok != null) {
                ok.setText("交作业（剩余时间：" + min + "：" + secc + "）");
                // Every tick enables hand-in again, which undoes the disabling done in onCreate or
                // after a failed request.
                ok.setEnabled(true);
                ok.setBackgroundResource(R.drawable.blue_bg_selector);
            }
        }

        @Override
        public void onFinish() {
            if (ok != null) {
                ok.setText("时间到，请重新抢作业");
                ok.setEnabled(false);
                ok.setBackgroundResource(R.drawable.disable_corner_bg);
                // While isFirst is true, the end of the countdown offers the single extension;
                // once it is false, only the timed-out notice is shown.
                if (isFirst) {
                    long addMinutes = AddTime / 60000;
                    final SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(),
                            SweetAlertDialog.NORMAL_TYPE);
                    myDialog.setCanceledOnTouchOutside(true);
                    myDialog.setTitleText("提示")
                            .setContentText("作业批改将超时,是否申请延长" + addMinutes + "分钟？")
                            .setConfirmText("确认")
                            .setCancelText("取消")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    mUserConnecter.sendSubmitHwRequest(mPollingResult.getWid(), null, "0");
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    isFirst = false;
                                    // The finished timer can't be restarted with a new length, so
                                    // a fresh one of AddTime ms replaces it in mTimeLimit.
                                    mTimeLimit = new TimeLimit(AddTime, 1);
                                    mTimeLimit.start();
                                }
                            })
                            .showCancelButton(true)
                            .show();
                } else {
                    final SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(),
                            SweetAlertDialog.NORMAL_TYPE);
                    myDialog.setCanceledOnTouchOutside(true);
                    myDialog.setTitleText("提示")
                            .setContentText("作业批改已超时,请重新抢作业")
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    mUserConnecter.sendSubmitHwRequest(mPollingResult.getWid(), null, "0");
                                }
                            })
                            .show();

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any tick or finish dialog from running after the screen is destroyed.
        mTimeLimit.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the cancel dialog instead of closing; the method returns false for every key
        // and does not call the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
        }
        return false;
    }

    /**
     * The cancel button abandons the session, and the timer is stopped before the submit with "0"
     * is sent; the confirm button keeps the session.
     */
    private void showDialog() {
        final SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(),
                SweetAlertDialog.NORMAL_TYPE);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.setTitleText("提示")
                .setContentText("取消本次答题？")
                .setConfirmText("我继续试试")
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        mTimeLimit.cancel();
                        mUserConnecter.sendSubmitHwRequest(mPollingResult.getWid(), null, "0");
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // Only a timer that has not ticked yet is started; a running or finished
                        // one keeps its time.
                        if (curTime == 0) {
                            mTimeLimit.start();
                        }
                    }
                })
                .showCancelButton(true)
                .show();
    }
}
