/*
 * Lets a user pick the one subject to be tested on. The grouped subject list is fetched through
 * UserConnecter on creation and on every pull-to-refresh, and isRefreshing keeps it to one list
 * request at a time. The response fills SubjectsAdapter. Tapping a subject sends a choose request,
 * and the testing screen opens with that subject only when that request succeeds. Back and the
 * toolbar arrow both go through the two-press exit.
 */
package com.velrarix.activitys.loginreggister;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;
import com.velrarix.adapter.SubjectsAdapter;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.SweetAlert.SweetAlertDialog;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.Grade;
import com.velrarix.model.app.Subject;
import com.velrarix.utils.IntentUtils;
import com.velrarix.view.Toaster;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 学科测试 选择页面
 */
public class SubjectsExamActivity extends BaseNoSwipeActivity implements SwipeRefreshLayout.OnRefreshListener, SubjectsAdapter.Click, ActivityListener {
    private static final String TAG = SubjectsExamActivity.class.getName();

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;

    private UserConnecter mUserConnecter;
    private SubjectsAdapter mAdapter;
    private List<Grade> mGradeList;
    private Subject mSubject;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_subjects_exam;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with App so the result screen can close this activity by class name after a
        // pass.
        App.getInstance().addActivity(getActivity());
        title.setText("学科测试");
        mUserConnecter = new UserConnecter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        refreshlayout.setColorSchemeResources(R.color.md_orange_700, R.color.md_red_500, R.color.md_indigo_900, R.color.md_green_700);
        refreshlayout.setOnRefreshListener(this);
        mAdapter = new SubjectsAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setClick(this);
        // Starts the first list load.
        setRefreshing();
        // The toolbar arrow uses the same two-press exit as Back instead of going up.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitBy2Click();
            }
        });

        // The warning dialog is shown on each creation; tapping outside it or the confirm button
        // closes it.
        SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.setTitleText("提示").setContentText("初级作业师只能选择一门学科，一旦选择即无法修改，请谨慎选择自己最擅长的学科")
                .setConfirmText("我知道了").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onRefresh() {
        setRefreshing();
    }


    private volatile boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;

    }

    /**
     * The first press sets isExit and schedules a timer that clears it after 2000 ms, and a second
     * press before then calls App.exit. The timer runs on its own thread, which is why the flag is
     * volatile.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            App.getInstance().exit();
        }
    }

    private boolean isRefreshing = false;

    private void setRefreshing() {
        // Calls made while a request is in flight are ignored. The flag clears in endRefrsh, which
        // runs when the list response arrives or fails.
        if (!isRefreshing) {
            isRefreshing = true;
            startTime = System.currentTimeMillis();
            mUserConnecter.sendSubjectsAssessMentRequest();
        }

    }

    private void endRefrsh() {
        // isRefreshing is cleared together with the spinner, inside the posted runnable, and only
        // while refreshlayout is non-null.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (refreshlayout != null) {
                    refreshlayout.setRefreshing(false);
                    isRefreshing = false;
                }
            }
        });
    }

    /**
     * Set when a list request starts and used only for the elapsed-time log in onAPIDataSuccess.
     */
    long startTime = 0;

    @Override
    public void itemClick(int groupIndex, int position) {
        // groupIndex selects the grade and position selects the subject within it; the subject is
        // kept so the choose response can open its test.
        mSubject = mGradeList.get(groupIndex).getSubject().get(position);
        mUserConnecter.sendSubjectChooseRequest(mSubject.getGid(), mSubject.getId());

    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        // The tag tells the two requests apart. The list response stops the spinner and replaces
        // the adapter's data, and the choose response opens the test screen for mSubject.
        if (TextUtils.equals(requestTag, "SubjectAssessMentRequestTag")) {
            long endTime = System.currentTimeMillis();
            Log.e("retrofit共花费", String.valueOf(endTime - startTime) + "ms");
            endRefrsh();
            mGradeList = mUserConnecter.getGradeList();
            mAdapter.setSubjects(mGradeList);
        } else if (TextUtils.equals(requestTag, "SubjectChooseRequestTag")) {
            IntentUtils.enterSubjectsTestingActivity(this, mSubject);
        }

    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // Only a failed list request stops the spinner. After that, an empty error shows a generic
        // toast, "relogin" opens login and closes this screen, and any other error goes to a
        // snackbar.
        if (TextUtils.equals(requestTag, "SubjectAssessMentRequestTag")) {
            endRefrsh();
        }
        if (TextUtils.isEmpty(error)) {
            Toaster.showToast("数据异常");
        } else if (TextUtils.equals("relogin", error)) {
            IntentUtils.enterLoginActivity(this);
            finish();
        } else {
            SnackbarUtil.show(toolbar, error);
        }
    }
}
