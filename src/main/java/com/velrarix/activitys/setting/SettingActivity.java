/*
 * Runs the settings screen. It wires each settings row to a click handler, and shows the logout
 * button and the phone-number row only when a user is logged in. Clicks open other screens, clear
 * the image caches, ask the connecter for an update check, or confirm logout in a dialog. Network
 * results come back through onAPIDataSuccess and onAPIDataFailure, keyed by request tag. A logout
 * result clears the user and moves to the login screen. An update result opens a forced or an
 * optional update dialog, and either one can start UpdateService.
 */
package com.velrarix.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velrarix.Config.Constant;
import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.SweetAlert.SweetAlertDialog;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.Update;
import com.velrarix.service.UpdateService;
import com.velrarix.utils.BroadcastUtil;
import com.velrarix.utils.GlobalUtils;
import com.velrarix.utils.IntentUtils;
import com.velrarix.view.Toaster;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SettingActivity extends BaseActivity implements View.OnClickListener, ActivityListener {
    /**
     * Built in initView from this activity. After the update tag arrives, onAPIDataSuccess reads
     * the update result back from it through getUpdate.
     */
    private UserConnecter mUserConnecter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }


    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initView uses findViewById and the inherited title
        // field, and this class sets up neither itself.
        initView();
    }


    private void initView() {
        title.setText(R.string.title_activity_setting);
        mUserConnecter = new UserConnecter(this, this);
        findViewById(R.id.setting_logout_btn).setOnClickListener(this);
        findViewById(R.id.setting_about_layout).setOnClickListener(this);
        findViewById(R.id.setting_phonenumber_layout).setOnClickListener(this);
        findViewById(R.id.setting_update_layout).setOnClickListener(this);
        findViewById(R.id.setting_clearcache_layout).setOnClickListener(this);
        findViewById(R.id.setting_feedback_layout).setOnClickListener(this);
        findViewById(R.id.setting_modifypwd_layout).setOnClickListener(this);

        // Login state is read only once, here, so rows hidden for a guest stay hidden until this
        // screen is created again.
        if (UserCache.getInstance().isLoginUser()) {//判断用户是否登录
            findViewById(R.id.setting_logout_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.setting_phonenumber_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.setting_logout_btn).setVisibility(View.GONE);
            findViewById(R.id.setting_phonenumber_layout).setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.setting_about_layout:  //关于我们
                IntentUtils.enterAboutActivity(this);

                break;

            case R.id.setting_update_layout: //检查版本更新
                // The channel id is sent as a string, and the reply is handled in onAPIDataSuccess
                // under the update tag.
                mUserConnecter.sendUpdateRequest(String.valueOf(GlobalUtils.getChanelId()));

                break;


            case R.id.setting_clearcache_layout://清除缓存

                // The toast is shown before the image loader's memory and disk caches are cleared,
                // so it appears whatever the clearing does.
                Toaster.showToast("成功清除缓存");
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                break;

            case R.id.setting_feedback_layout://意见反馈

                IntentUtils.enterFeedbackActivity(this);
                break;

            case R.id.setting_phonenumber_layout://切换账号

                IntentUtils.enterChangeActivity(this);
                break;
            case R.id.setting_modifypwd_layout://修改登陆密码

                IntentUtils.enterModifyPwdActivity(this);
                break;


            case R.id.setting_logout_btn://退出登陆
                // Login is checked again at click time. When no user is logged in, a tap does
                // nothing and no dialog appears.
                if (UserCache.getInstance().isLoginUser()) {//判断用户是否登录  true为登录，false为未登录

                    SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);


                    myDialog.setCanceledOnTouchOutside(true);
                    myDialog.setTitleText("提示")
                            .setContentText("确定要退出登录？")
                            .setCancelText("取消")
                            .setConfirmText("确认")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    // The dismiss happens before the request. Cleanup of the user
                                    // data happens only when onAPIDataSuccess receives the logout
                                    // tag.
                                    mUserConnecter.sendUserLogoutRequest();
                                }
                            })
                            .showCancelButton(true)
                            .show();

                }
                break;


            default:
                break;
        }

    }

    private void logout() {
        // The logout request is sent only while this window has focus, for example not while a
        // dialog is covering it.
        if (getActivity().hasWindowFocus()) {

            mUserConnecter.sendUserLogoutRequest();
        }

    }


    @Override
    public void onAPIDataSuccess(String requestTag) {
        // Order on logout success: show a snackbar, broadcast "Logout" to other receivers, clear
        // the cached user, open the login/register screen, then finish this one.
        if (TextUtils.equals(requestTag, "UserLogoutRequestTag")) {
            SnackbarUtil.show(toolbar, "登出成功");
            //发送退出登录广播
            BroadcastUtil.getInstance().sendBroadcast("Logout");
            UserCache.getInstance().clearUserCache(); //清空用户信息
            //跳转登陆页面
            IntentUtils.enterLoginRegActivity(this);
            finish();
            // Called right after finish so that this screen's closing uses the slide-out-bottom
            // animation.
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
        } else if (TextUtils.equals(requestTag, "UpdateRequestTag")) {
            Update update = mUserConnecter.getUpdate();
            this.confimeUpdate(update);
        }
    }

    /**
     * A null update does nothing at all: no dialog and no snackbar.
     */
    private void confimeUpdate(Update update) {
        if (update != null) {
            String content = update.getContent();
            // Literal two-character backslash-n sequences in the server text become real line
            // breaks, so "fix\\nmore" shows on two lines. Null or empty content falls back to the
            // default prompt.
            if (content != null && !TextUtils.isEmpty(content)) {
                if (content.contains("\\n")) {
                    content = content.replace("\\n", "\n");
                }

            } else {
                content = "有新版本，是否更新";
            }
            // The download URL goes into the shared Constant field before the version check, so it
            // is set even when no newer version exists.
            Constant.UPDATE_URL = update.getUrl();

            if (GlobalUtils.isNewVersion(update.getAppversion())) {

                //判断是否强制更新
                if (TextUtils.equals("1", update.getForce_update())) {
                    SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);

                    // A forced update can only be confirmed: neither an outside tap nor back
                    // closes it.
                    myDialog.setCanceledOnTouchOutside(false);
                    myDialog.setCancelable(false);
                    myDialog.setTitleText("更新提示")
                            .setContentText(content)
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                                    // Both update dialogs start UpdateService with type "1" and
                                    // then close this screen.
                                    intent.putExtra("type", "1");
                                    startService(intent);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    SweetAlertDialog myDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);


                    // The optional dialog can be dismissed by an outside tap or by cancel, and
                    // either of these only closes it.
                    myDialog.setCanceledOnTouchOutside(true);
                    myDialog.setTitleText("更新提示")
                            .setContentText(content)
                            .setCancelText("取消")
                            .setConfirmText("确认")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();

                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                                    intent.putExtra("type", "1");
                                    startService(intent);
                                    finish();
                                }
                            })
                            .showCancelButton(true)
                            .show();
                }

            } else {
                // Reached when isNewVersion reports that the server version is not newer than the
                // installed one.
                SnackbarUtil.show(toolbar, "当前已是最新版本");
            }
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // The requestTag is not checked here, so these rules apply to every request. A null or
        // empty error gives a toast, "relogin" opens the login screen and closes this one, and any
        // other text is shown in a snackbar.
        if (TextUtils.isEmpty(error)) {
            Toaster.showToast("数据异常");
        } else {
            if (TextUtils.equals("relogin", error)) {
                IntentUtils.enterLoginActivity(this);
                finish();
            } else {
                SnackbarUtil.show(toolbar, error);
            }
        }
    }
}
