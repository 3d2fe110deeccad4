/*
 * Runs the phone-and-password login screen. onClick checks both fields and sends the login request
 * through UserConnecter, and the result returns via onAPIDataSuccess or onAPIDataFailure. On
 * success, the cached current user decides the next screen, and then this screen and any
 * LoginRegActivity are closed. The forgot-password link opens the password-reset screen.
 */
package com.velrarix.activitys.loginreggister;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.User;
import com.velrarix.utils.BroadcastUtil;
import com.velrarix.utils.GlobalUtils;
import com.velrarix.utils.IntentUtils;
import com.velrarix.view.Toaster;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ActivityListener {
    @Bind(R.id.phoneInput)
    TextInputLayout phoneInput;
    @Bind(R.id.pwdInput)
    TextInputLayout pwdInput;
    @Bind(R.id.loginBtn)
    TextView loginBtn;
    @Bind(R.id.fotgotpwd)
    TextView fotgotpwd;

    private UserConnecter mUserConnecter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("登录");
        mUserConnecter = new UserConnecter(this, this);
        // Wraps the layout's existing link text in u tags and parses it with Html.fromHtml, so the
        // link shows underlined and keeps its text.
        fotgotpwd.setText(Html.fromHtml("<html><body><u>" + fotgotpwd.getText() + "</u></body></html>"));
        loginBtn.setOnClickListener(this);
        fotgotpwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                /**
                 * 隐藏键盘
                 */
                GlobalUtils.hideKeyboard(this);

                // The edit texts are taken from the TextInputLayouts. If either is null, the click
                // does nothing and no request is sent.
                EditText phoneEt = phoneInput.getEditText();
                EditText pwdEt = pwdInput.getEditText();

                if (phoneEt != null && pwdEt != null) {
                    String username = phoneEt.getText().toString().trim();
                    String password = pwdEt.getText().toString().trim();
                    // The rules match the reset screen: exactly 11 characters for the phone and 6
                    // to 16 for the trimmed password. Each break leaves the switch early, so only
                    // the first failing field shows its error. setErrorEnabled(false) hides an
                    // error left from an earlier try.
                    if (username.length() != 11) {
                        phoneInput.setErrorEnabled(true);
                        phoneInput.setError("手机号格式不对");
                        break;
                    }
                    phoneInput.setErrorEnabled(false);
                    if (password.length()<6||password.length()>16){
                        pwdInput.setErrorEnabled(true);
                        pwdInput.setError("密码长度不对");
                        break;
                    }
                    pwdInput.setErrorEnabled(false);

                    mUserConnecter.sendUserLoginRequest(username, password);
                }

                break;
            case R.id.fotgotpwd:
                IntentUtils.enterFindPwdActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        // Only the login tag is handled; other successes are ignored.
        if (TextUtils.equals(requestTag, "UserLoginRequestTag")) {
            loginSeccessed();
        }
    }

    /**
     * Shows the message and broadcasts Login before reading the cache. With a cached user, an
     * activation flag of exactly "1" plus a perfect flag of "1" opens the main screen. Activation
     * alone opens profile editing, and anything else opens the subject test. The screen then
     * closes with a slide-out, and LoginRegActivity instances are closed through App. With no
     * cached user, the screen stays open.
     */
    private void loginSeccessed() {
        SnackbarUtil.show(toolbar, "登录成功");
        BroadcastUtil.getInstance().sendBroadcast("Login");

        User mUser = UserCache.getInstance().getcurrentUser();
        if (mUser != null) {
            //已经激活
            if (TextUtils.equals(mUser.getIsActivation(), "1")) {
                //已经完善资料
                if (TextUtils.equals(mUser.getIsPerfect(), "1")) {
                    IntentUtils.enterMainActivity(this);
                } else {
                    //去完善资料
                    Toaster.showToast("请先完善资料");
                    IntentUtils.enterEditUseInfoActivity(this);
                }
            } else {
                //去测评
                Toaster.showToast("通过测评才能答题赚钱哦");
                IntentUtils.enterSubjectsTestActivity(this);
            }
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
            String[] classNames = {LoginRegActivity.class.getName()};
            App.getInstance().closeActivityByClassName(classNames);
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // Every failure shows the error text in a long snackbar, whatever the tag.
        Snackbar.make(toolbar, error, Snackbar.LENGTH_LONG).show();
    }
}
