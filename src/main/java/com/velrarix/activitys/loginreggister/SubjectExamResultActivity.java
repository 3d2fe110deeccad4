/*
 * Shows the outcome of a subject test and lets a passing user share it. On creation it reads the
 * answered question list and the subject from the intent, turns the answers into id/answer maps
 * and submits them through UserConnecter. The response lands in onAPIDataSuccess or
 * onAPIDataFailure, which fill the image, text, score and both buttons. The server's status picks
 * the branch and is kept for the back key, and a result also supplies the share URL used by
 * shareToWX. WeChat replies come back through onReq and onResp once the intent has been handed to
 * the SDK.
 */
package com.velrarix.activitys.loginreggister;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.lib.utils.WxBitmapUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.listener.OnItemClickListener;
import com.velrarix.model.app.ExamResult;
import com.velrarix.model.app.Subject;
import com.velrarix.model.app.SubjectExam;
import com.velrarix.model.app.User;
import com.velrarix.popup.ItemClickPopupWindow;
import com.velrarix.utils.IntentUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 学科测试 结果页面
 */
public class SubjectExamResultActivity extends BaseNoSwipeActivity implements ActivityListener, IWXAPIEventHandler {
    private static final String TAG = SubjectExamResultActivity.class.getName();
    /**
     * Lowest value of getWXAppSupportAPI for which a share is attempted; below it the user only
     * gets a toast.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    @Bind(R.id.resultImg)
    ImageView resultImg;
    @Bind(R.id.resultContent)
    TextView resultContent;
    @Bind(R.id.resultGrade)
    TextView resultGrade;
    @Bind(R.id.nextBtn)
    TextView nextBtn;
    @Bind(R.id.shareBtn)
    TextView shareBtn;
    private List<SubjectExam> mSubjectExamList;
    private Subject mSubject;
    private UserConnecter mUserConnecter;
    /**
     * Empty until a result arrives; shareToWX does nothing while it is null or empty.
     */
    private String shareUrl = "";
    private IWXAPI mIWXAPI;
    /**
     * Server status of the last result. It stays "0" until a successful response replaces it, and
     * exitBy2Click uses it to choose between leaving at once and asking for a second press.
     */
    private String status = "0";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Both extras must be present: mSubject is dereferenced right away, and sendResult
        // iterates the list.
        mSubjectExamList = getIntent().getParcelableArrayListExtra("mSubjectExamList");
        mSubject = getIntent().getParcelableExtra("mSubject");
        title.setText(mSubject.getTitle());
        mUserConnecter = new UserConnecter(this, this);
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        // Hands the launching intent to the SDK with this activity as handler, so any WeChat
        // callback it carries reaches onReq or onResp.
        mIWXAPI.handleIntent(getIntent(), this);
        sendResult();
    }

    /**
     * 发送测评结果
     */
    private void sendResult() {
        // Builds one map per question, keyed "id" and "answer", in the list's order, and sends
        // them all in a single request.
        ArrayList<HashMap<String, String>> mMapArrayList = new ArrayList<>();
        for (SubjectExam mSubjectExam : mSubjectExamList) {
            String id = mSubjectExam.getId();
            int answer = mSubjectExam.getUserAnswer();
            String anserStr = "0";
            // User answers 1 to 4 become the letters a to d, and any other value keeps "0". For
            // example, an answer of 3 is sent as "c", and 0 or 5 is sent as "0".
            switch (answer) {
                case 1:
                    anserStr = "a";
                    break;
                case 2:
                    anserStr = "b";
                    break;
                case 3:
                    anserStr = "c";
                    break;
                case 4:
                    anserStr = "d";
                    break;
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", id);
            map.put("answer", anserStr);
            mMapArrayList.add(map);
        }
        mUserConnecter.sendExamResultRequest(mMapArrayList);
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        // This screen sends only one request, so requestTag is not checked; the parsed result is
        // read back from the connecter.
        ExamResult mExamResult = mUserConnecter.getExamResult();
        Log.e(TAG, mExamResult.toString());
        status = mExamResult.getStatus();
        shareUrl = mExamResult.getShareurl();

        //等于1就是通过
        if (status.equals("1")) {
            // Passing marks the cached user as activated by writing the changed user back to
            // UserCache.
            User mUser = UserCache.getInstance().getcurrentUser();
            mUser.setIsActivation("1");//激活状态就要为1
            UserCache.getInstance().setCurrentUser(mUser);
            //要关闭自我评测 和 学科测试的 activity
            String[] classNames = {SubjectsExamingActivity.class.getName(), SubjectsExamActivity.class.getName()};
            // Asks App to close the earlier test screens by class name; SubjectsExamActivity adds
            // itself to App's list in its onCreate.
            App.getInstance().closeActivityByClassName(classNames);
            resultImg.setImageResource(R.drawable.passed);
            resultContent.setText("恭喜，通过啦");
            resultGrade.setText(mExamResult.getScore());
            resultContent.setTextColor(ContextCompat.getColor(SubjectExamResultActivity.this, R.color.appMainColor));
            nextBtn.setText("下一步");
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入通过后下一步信息的完善
                    IntentUtils.enterEditUseInfoActivity(SubjectExamResultActivity.this);
                }
            });
            //一定要通过了以后，才显示发送
            shareBtn.setVisibility(View.VISIBLE);
            // Share opens a popup whose choice goes to onItemClickListener, which maps it to a
            // share scene.
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemClickPopupWindow.getInstance().createShareSelect(SubjectExamResultActivity.this, v, onItemClickListener);
                }
            });
        } else {
            // Any status other than "1" counts as a fail: no activation, no share button, and Next
            // just finishes this screen.
            resultImg.setImageResource(R.drawable.failed);
            resultContent.setText("很遗憾，没有通过");
            resultGrade.setText(mExamResult.getScore());
            resultContent.setTextColor(ContextCompat.getColor(SubjectExamResultActivity.this, R.color.red));
            nextBtn.setText("再试一次");
            //没通过不需要显示分享按钮
            shareBtn.setVisibility(View.GONE);
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    //回到上一页继续测评
                    finish();
                }
            });
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // A failed request is shown as a fail, with the error in a snackbar. The score text is
        // left as laid out and status stays "0", so Back finishes at once.
        SnackbarUtil.show(toolbar, error);
        resultImg.setImageResource(R.drawable.failed);
        resultContent.setTextColor(ContextCompat.getColor(SubjectExamResultActivity.this, R.color.red));
        resultContent.setText("很遗憾，没有通过");
        nextBtn.setText("再试一次");
        shareBtn.setVisibility(View.GONE);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                //回到上一页继续测评
                finish();
            }
        });
    }

    /**
     * 分享同微信
     */
    private void shareToWX(int flag) {
        // Returns silently when there is no URL, which is the case before any result has arrived.
        if (shareUrl == null || shareUrl.length() <= 0) {
            return;
        }
        if (mIWXAPI.getWXAppSupportAPI() < TIMELINE_SUPPORTED_VERSION) {
            Toast.makeText(this, "未检测到微信客户端或微信版本过低", Toast.LENGTH_SHORT).show();
        } else {
            /**
             * 初始化微信分享对象
             */
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "妈妈帮你查作业";
            msg.description = "妈妈帮你查作业，从此挂科是路人";
            // The launcher icon is scaled to a 60 by 60 bitmap and converted to bytes for the
            // message thumbnail.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 60, 60, true);
            msg.thumbData = WxBitmapUtil.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "webpage" followed by the current time in milliseconds.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Flag 0 sends to a chat session; any other value (1 from the popup) posts to the
            // timeline. The matching Umeng event is begun before the request is sent.
            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            if (flag == 0) {
                MobclickAgent.onEventBegin(this, "WXForward");
            } else {
                MobclickAgent.onEventBegin(this, "FriendForward");
            }
            mIWXAPI.sendReq(req);
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(String index) {
            // Only the keys "sharechat" and "shareScene" trigger a share; any other index is
            // ignored.
            if (index.equals("sharechat")) {
                shareToWX(0);
            } else if (index.equals("shareScene")) {
                shareToWX(1);
            }
        }
    };

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond timestamp, so two ids differ only when the calls
        // are at least a millisecond apart.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onReq(BaseReq req) {
        // No request type is handled; every request falls through to the empty default.
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = 0;
        // Maps the SDK error code to a message resource. Success, cancel and auth-denied each have
        // their own string, and every other code shows the unknown message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }

    /**
     * Set by the first Back press and cleared by a timer two seconds later; a second press while
     * it is set exits the app.
     */
    private volatile boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through exitBy2Click, other keys do nothing here, and false is returned for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;

    }

    private void exitBy2Click() {
        // Status "0" covers no response yet, a failed request, or a server status of "0", and in
        // that case Back finishes this screen. Any other status needs two presses within two
        // seconds, then App.exit; for example, after a pass ("1") a single Back press only shows
        // the toast.
        if (status.equals("0")) {
            finish();
        } else {
            if (!isExit) {
                isExit = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

                final Timer tExit = new Timer();
                // The reset runs on the Timer's own thread, not the UI thread; the Timer then
                // ends that thread.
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

    }
}
