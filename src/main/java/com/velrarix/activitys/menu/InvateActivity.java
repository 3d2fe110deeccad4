/*
 * Shows the user's invite code, lets the user copy it to the clipboard, and shares it through
 * WeChat to a chat or to the timeline. onCreate sets up the WeChat API and sends a request through
 * UserConnecter. onAPIDataSuccess fills in the code and reward text and enables the views, or
 * closes the screen when no code came back. Taps on the code copy it, and the share view opens a
 * popup whose choice is passed to shareToWX. WeChat results come back through handleIntent into
 * onResp, which shows the outcome in a toast.
 */
package com.velrarix.activitys.menu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.lib.utils.StringUtil;
import com.velrarix.lib.utils.Toaster;
import com.velrarix.lib.utils.WxBitmapUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.listener.OnItemClickListener;
import com.velrarix.model.app.Uqcode;
import com.velrarix.popup.ItemClickPopupWindow;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class InvateActivity extends BaseActivity implements ActivityListener,
        IWXAPIEventHandler, View.OnClickListener {
    @Bind(R.id.clip_content_text)
    TextView clipContent;

    @Bind(R.id.clip_textview)
    TextView clipTextview;

    @Bind(R.id.share_to_get)
    TextView shareToGet;

    @Bind(R.id.invate_rewad)
    TextView mInvateRewad ;
    private Uqcode uqcode;
    /**
     * This is the lowest value of getWXAppSupportAPI at which shareToWX will send. Below it, the
     * user is told that WeChat is missing or too old.
     */
    private final static int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    /**
     * This is created and registered in onCreate, so onNewIntent and shareToWX need onCreate to
     * have run first.
     */
    private IWXAPI api;

    private UserConnecter mUserConnecter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_invate;
    }

    @Override
    protected Activity getActivity() {
        return this ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("我的邀请码");
        mUserConnecter = new UserConnecter(this, this);
        // Both calls use the same app id. handleIntent gets the launch intent so that a WeChat
        // callback that started this activity reaches onReq or onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        clipContent.setOnClickListener(this);
        clipTextview.setOnClickListener(this);
        shareToGet.setOnClickListener(this);
        // The result arrives later in onAPIDataSuccess or onAPIDataFailure, where the views are
        // enabled or the screen is closed.
        mUserConnecter.sendUqcodeShareUrlRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the intent is passed to
        // the WeChat API for dispatch.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        if (requestTag.equals("UserCouponUqcodeRequest")) {
            uqcode = mUserConnecter.getUqcode();
            // A null result or an empty code closes the activity. Otherwise uqcode stays set, and
            // shareToWX relies on that.
            if (uqcode != null && StringUtil.notEmpty(uqcode.getInvitecode())) {
                clipContent.setText(uqcode.getInvitecode());
                String price = uqcode.getPrice() ;
                // With no price, the reward line uses a general wording with no amount.
                if (StringUtil.notEmpty(price)) {
                    mInvateRewad.setText("邀请注册奖励，每成功邀请一位，\n你将获得" + price + "元奖励。");
                } else {
                    mInvateRewad.setText("邀请注册奖励，每成功邀请一位，\n你将获得丰厚的奖励。");
                }
                clipContent.setEnabled(true);
                clipTextview.setEnabled(true);
                shareToGet.setEnabled(true);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // An error on the code request only shows a snackbar. For other tags, a "relogin" error
        // disables copying and sharing and then closes the screen.
        if (requestTag.equals("UserCouponUqcodeRequest")) {
            SnackbarUtil.show(toolbar, error);
        } else if (TextUtils.equals("relogin", error)) {
            clipTextview.setEnabled(false);
            shareToGet.setEnabled(false);
            finish();
        }
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq mBaseReq) {
        switch (mBaseReq.getType()) {
            default:
                break;
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        int result;

        // Each known error code maps to a string resource, and any other code shows the
        // unknown-error message.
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

    @Override
    public void onClick(View v) {
        if (v == clipContent || v == clipTextview) {
            ClipToBoard();
        } else if (v == shareToGet) {
            ItemClickPopupWindow.getInstance().createShareSelect(
                    this, v, onItemClickListener);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void ClipToBoard() {
        // The ClipData clipboard is available from HONEYCOMB on, and older devices use the
        // text-only android.text.ClipboardManager. Both branches copy the trimmed code text, and
        // the newer one also uses that text as the clip label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(clipContent.getText()
                            .toString().trim(),
                    clipContent.getText().toString().trim());
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(clipContent.getText().toString().trim());
        }
        Toaster.showToast("已复制到剪贴板");
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(String index) {
            // Any index other than these two strings is ignored.
            if (index.equals("sharechat"))
                shareToWX(SendMessageToWX.Req.WXSceneSession);
            else if (index.equals("shareScene")) {
                shareToWX(SendMessageToWX.Req.WXSceneTimeline);
            }
        }

    };

    private void shareToWX(int scene) {
        // Nothing happens until a code has loaded, so a tap before the request returns sends
        // nothing.
        if (uqcode != null && uqcode.getInvitecode() != null
                && uqcode.getInvitecode().length() > 0) {
            boolean mSupportsTimeline = false;
            int wxSdkVersion = api.getWXAppSupportAPI();
            if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION)
                mSupportsTimeline = true;
            if (!mSupportsTimeline) {
                Toast.makeText(this, "未检测到微信客户端或微信版本过低",
                        Toast.LENGTH_SHORT).show();
            } else {
                WXWebpageObject webpage = new WXWebpageObject();
                // The invite code string itself is used as the page URL of the shared card.
                webpage.webpageUrl = uqcode.getInvitecode();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "妈妈查作业，邀请你来做题拿红包";
                msg.description = "邀请你来做题拿红包";
                Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.logo);
                // The logo is scaled down to 60 by 60 pixels before it becomes the thumbnail
                // bytes.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 60, 60, true);
                msg.thumbData = WxBitmapUtil.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // The chat scene is sent as chat; any other value is sent as timeline.
                req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession
                        : SendMessageToWX.Req.WXSceneTimeline;
                // A separate analytics event is started for each target: chat shares log
                // WXForward, and any other scene logs FriendForward.
                if (scene == SendMessageToWX.Req.WXSceneSession) {
                    MobclickAgent.onEventBegin(this, "WXForward");
                } else {
                    MobclickAgent.onEventBegin(this, "FriendForward");
                }
                api.sendReq(req);
            }
        }
    }

    private String buildTransaction(final String type) {
        // The current time in milliseconds is appended so that each request gets its own id, for
        // example "webpage" followed by those digits. A null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }
}
