/*
 * Runs a timed exam for the subject passed in the launching intent, showing one question at a
 * time. Once UserConnecter's callback delivers the exam list, curPage, size and mExamList drive
 * every screen update. initData redraws the current question, the page counter, the grid in the
 * sliding-up panel and the progress counts. Flings, answers and taps in the panel grid all move
 * curPage and then call initData. A 30-minute timer is created once questions exist, but it starts
 * only when the user confirms the start dialog.
 */
package com.velrarix.activitys.loginreggister;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;
import com.velrarix.activitys.pickImage.PhotoSmoothActivity;
import com.velrarix.adapter.ExamingGridViewAdapter;
import com.velrarix.adapter.SubjectTestingAdapter;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.SweetAlert.SweetAlertDialog;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.lib.view.NoScrollGridView;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.Subject;
import com.velrarix.model.app.SubjectExam;
import com.velrarix.utils.IntentUtils;
import com.velrarix.utils.SubjectTesttingTimer;
import com.velrarix.view.Toaster;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

public class SubjectsExamingActivity extends BaseNoSwipeActivity implements GestureDetector.OnGestureListener, SubjectTestingAdapter.Click, ActivityListener, View.OnClickListener, SlidingUpPanelLayout.PanelSlideListener, AdapterView.OnItemClickListener {

    private static final String TAG = SubjectsExamingActivity.class.getName();

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.backBtn)
    ImageView backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.page)
    TextView page;
    @Bind(R.id.pageLine)
    LinearLayout pageLine;
    @Bind(R.id.time_limit)
    TextView timeLimit;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;
    @Bind(R.id.arrow_down)
    ImageView arrowDown;

    @Bind(R.id.rightNum)
    TextView rightNumTv;
    @Bind(R.id.errorNum)
    TextView errorNumTv;

    @Bind(R.id.list)
    NoScrollGridView list;

    @Bind(R.id.dragView)
    LinearLayout dragView;


    private SubjectTestingAdapter mAdapter;
    private List<SubjectExam> mExamList;
    private Subject mSubject;
    private ExamingGridViewAdapter mUpPanelAdapter;

    /**
     * Zero-based index of the question on screen. The fling and answer handlers clamp it to
     * 0..size-1 before calling initData.
     */
    private int curPage = 0;
    /**
     * Number of loaded questions, set from mExamList when the request succeeds. It stays 0 before
     * that, which keeps onFling from moving.
     */
    private int size = 0;
    private GestureDetector gDetector = null;
    /**
     * 已答题目数量
     */
    private int rightNum = 0;
    /**
     * 未答题目数量
     */
    private int errorNum = 0;

    private UserConnecter mUserConnecter;

    private SubjectTesttingTimer mTimer;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_examing;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(getActivity());
        // The subject must be in the intent under "mSubject", because its title is shown at once.
        mSubject = getIntent().getParcelableExtra("mSubject");
        title.setText(mSubject.getTitle());
        gDetector = new GestureDetector(this, this);
        // This activity serves as both the context and the ActivityListener, so the request's
        // result comes back to onAPIDataSuccess or onAPIDataFailure.
        mUserConnecter = new UserConnecter(this, this);
        initMainRecycleView();
        initPanelRecyclerview();
        getSubjectExams();
        backBtn.setOnClickListener(this);
        pageLine.setOnClickListener(this);
        mLayout.setPanelSlideListener(this);
        mLayout.setPanelHeight(150);
    }


    private void initPanelRecyclerview() {
        mUpPanelAdapter = new ExamingGridViewAdapter(this);
        list.setAdapter(mUpPanelAdapter);
        arrowDown.setOnClickListener(this);
        list.setOnItemClickListener(this);
    }


    private void initMainRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        mAdapter = new SubjectTestingAdapter(this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel, whether expanded or anchored. It leaves the screen only
        // when the panel is not open.
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 获取试题
     */
    private void getSubjectExams() {
        mUserConnecter.sendSubjectExamRequest();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gDetector.onTouchEvent(event);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch still reaches the views through super and is then also fed to the gesture
        // detector. This way a fling is seen even over a child view such as the RecyclerView. The
        // return value comes from the detector.
        super.dispatchTouchEvent(ev);
        return gDetector.onTouchEvent(ev);

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A move of more than 250 pixels to the left means the next question, and to the right the
        // previous one. For example, a fling from x=600 to x=300 gives 300 and advances, while 600
        // to 450 gives 150 and does nothing.
        if (e1.getX() - e2.getX() > 250) {
            System.out.println("下一题");
            if (size > 0 && curPage < size) {
                // With size 10 and curPage 9, the increment gives 10 and the clamp returns it to
                // 9, so the last question is simply redrawn.
                curPage++;
                if (curPage >= size)
                    curPage = size - 1;
                initData(mExamList);
            }

        } else if (e1.getX() - e2.getX() < -250) {
            System.out.println("前一题");
            if (size > 0) {
                // Decrementing and then clamping keeps page 0 at 0 when flinging back from the
                // first question.
                curPage--;
                if (curPage <= 0)
                    curPage = 0;
                initData(mExamList);
            }
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void initData(List<SubjectExam> mExamList) {
        // Shows mExamList[curPage] and writes a one-based counter: curPage 2 of 10 shows "3/10".
        // It passes that number and the question to the main adapter, refreshes the panel grid and
        // recounts progress. It needs size > 0 and curPage in range.
        SubjectExam curExam = mExamList.get(curPage);
        int pageInt = curPage + 1;
        page.setText(pageInt + "/" + size);
        mAdapter.setCurPage(pageInt);
        mAdapter.setSubjectExam(curExam);
        mUpPanelAdapter.setExamList(mExamList);
        getNumber(mExamList);

    }

    /**
     * Counts questions whose stored answer is non-zero as answered, and the rest of size as
     * unanswered. For example, 10 questions with 4 answers put 4 in rightNumTv and 6 in
     * errorNumTv.
     */
    private void getNumber(List<SubjectExam> mExamList) {
        int index = 0;
        for (SubjectExam mSubjectExam : mExamList) {
            int answer = mSubjectExam.getUserAnswer();
            if (answer != 0) {
                index++;
            }
        }
        rightNum = index;
        errorNum = size - index;
        rightNumTv.setText(String.valueOf(rightNum));
        errorNumTv.setText(String.valueOf(errorNum));
    }


    public boolean onDown(MotionEvent e) {
        return false;
    }

    public void onShowPress(MotionEvent e) {

    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {

    }

    private static final String ANSWER_A = "A";
    private static final String ANSWER_B = "B";
    private static final String ANSWER_C = "C";
    private static final String ANSWER_D = "D";

    @Override
    public void onItemCheck(int position) {
        // Stores the chosen position as the current question's answer, redraws the question and
        // recounts. A stored 0 counts as unanswered.
        SubjectExam curExam = mExamList.get(curPage);
        curExam.setUserAnswer(position);
        mExamList.set(curPage, curExam);
        mAdapter.setSubjectExam(curExam);
        getNumber(mExamList);
        // When every question has an answer, the completion dialog appears, but only if the window
        // has focus at that moment.
        if (rightNum == size) {
            SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
            if (getActivity().hasWindowFocus()) {
                myDialog.setTitleText("提示")
                        .setContentText("恭喜你，题目做完啦")
                        .setConfirmText("确认")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                getActivity().finish();

                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // The result screen gets the subject and the answered list. finish
                                // then runs 200 ms later through the title view's queue rather
                                // than at once.
                                IntentUtils.enterExamResultActivity(SubjectsExamingActivity.this, mSubject, (ArrayList<SubjectExam>) mExamList);
                                title.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 200);

                            }
                        })
                        .show();
            }

        }
        /**
         * 模拟下一题
         */
        if (size > 0 && curPage < size) {
            // Auto-advance runs after every answer, including the last one, where the clamp keeps
            // curPage at size-1.
            curPage++;
            if (curPage >= size)
                curPage = size - 1;
            initData(mExamList);
        }

    }

    @Override
    public void onImageClick(String imgUrl, View view) {
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The y position is shifted down by that height; for example, a view at y=400 with a
        // 60-pixel offset is sent as 460. X, width and height pass unchanged, and the photo screen
        // opens with a fade-in.
        location[1] += statusBarHeight;
        int width = view.getWidth();
        int height = view.getHeight();
        Intent mIntent = new Intent(this, PhotoSmoothActivity.class);
        Bundle extras = new Bundle();
        extras.putString("INTENT_IMAGE_URL_TAG", imgUrl);
        extras.putInt("INTENT_IMAGE_X_TAG", location[0]);
        extras.putInt("INTENT_IMAGE_Y_TAG", location[1]);
        extras.putInt("INTENT_IMAGE_W_TAG", width);
        extras.putInt("INTENT_IMAGE_H_TAG", height);
        mIntent.putExtras(extras);
        startActivity(mIntent);
        overridePendingTransition(android.R.anim.fade_in, 0);
    }


    @Override
    public void onAPIDataSuccess(String requestTag) {

        // Only the exam-list request is handled, and any other tag is ignored.
        if (TextUtils.equals(requestTag, "SubjectExamRequestTag")) {
            mExamList = mUserConnecter.getExamList();
            mAdapter.setClick(this);
            size = mExamList.size();
            // An empty list shows a notice and returns before any timer or start dialog is
            // created.
            if (size == 0) {
                SnackbarUtil.show(title, "暂无试题");
                return;
            }
            initData(mExamList);
            // 1000*60*30 = 1,800,000 ms, the 30-minute limit. The timer writes into timeLimit, but
            // it does not run until the user confirms.
            mTimer = new SubjectTesttingTimer(1000 * 60 * 30, 1, timeLimit);
            // The start dialog is posted to run after the current UI work. If the window lacks
            // focus when it runs, no dialog appears and the timer never starts.
            title.post(new Runnable() {
                @Override
                public void run() {
                    SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
                    if (getActivity().hasWindowFocus()) {
                        myDialog.setTitleText("提示")
                                .setContentText("做题时间总共30分钟，30分钟内若无操作做题将会失败，30分钟后你有机会延长30分钟,确认后开始做题")
                                .setCancelText("取消")
                                .setConfirmText("确认")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        getActivity().finish();

                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        mTimer.start();

                                    }
                                })
                                .showCancelButton(true)
                                .show();
                    }
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        // mTimer exists only after a non-empty list has arrived.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // An empty error shows a generic toast, and the value "relogin" sends the user to login
        // and closes this screen. Any other text is shown in a snackbar.
        if (TextUtils.isEmpty(error)) {
            Toaster.showToast("数据异常");
        } else if (TextUtils.equals("relogin", error)) {
            IntentUtils.enterLoginActivity(this);
            finish();
        } else {
            SnackbarUtil.show(title, error);
        }
    }


    @Override
    public void onClick(View v) {
        // The arrow and the page counter both toggle the panel. The back icon behaves like the
        // system back key, including closing an open panel first.
        switch (v.getId()) {
            case R.id.arrow_down:
            case R.id.pageLine:
                resetPenlLayout();
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }


    private void resetPenlLayout() {
        if (mLayout != null) {
            // The anchor point doubles as the toggle state. At 1.0, the panel is set to anchor at
            // 0.7 and opened there with a down arrow. At any other value, it is reset to 1.0 and
            // collapsed with an up arrow.
            if (mLayout.getAnchorPoint() == 1.f) {
                mLayout.setAnchorPoint(0.7f);
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                arrowDown.setImageResource(R.drawable.arrow_down);
            } else {
                mLayout.setAnchorPoint(1.f);
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                arrowDown.setImageResource(R.drawable.arrow_up);
            }
        }
    }


    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelCollapsed(View panel) {
        arrowDown.setImageResource(R.drawable.arrow_up);

    }

    @Override
    public void onPanelExpanded(View panel) {
        arrowDown.setImageResource(R.drawable.arrow_down);
        // Refreshes the grid so it shows the answers given since it was last filled.
        mUpPanelAdapter.setExamList(mExamList);

    }

    @Override
    public void onPanelAnchored(View panel) {

    }

    @Override
    public void onPanelHidden(View panel) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Jumps to the tapped question, using the grid position directly as the zero-based index.
        // It then toggles the panel through resetPenlLayout.
        curPage = position;
        initData(mExamList);
        resetPenlLayout();
    }
}
