/*
 * Runs the sign-up screen: it checks the phone number, verification code, password and invite code
 * the user typed, then sends code and registration requests through a UserConnecter. Clicks arrive
 * in onClick, which routes to checkGetCode for text or voice codes and to check for registration.
 * Results come back by request tag in onAPIDataSuccess and onAPIDataFailure. A sent code starts
 * the countdown timer, a successful registration calls loginSeccessed, and a failure shows the
 * error. The timer is shared by those callbacks and onDestroy, which cancels it.
 */
package com.velrarix.activitys.loginreggister;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.User;
import com.velrarix.utils.BroadcastUtil;
import com.velrarix.utils.IntentUtils;
import com.velrarix.utils.SMSCodeTimer;
import com.velrarix.view.Toaster;

public class RegisteActivity extends BaseNoSwipeActivity implements View.OnClickListener, ActivityListener {

    @Bind(R.id.phoneInput)
    TextInputLayout phoneInput;
    @Bind(R.id.codeInput)
    TextInputLayout codeInput;
    @Bind(R.id.getCodeBtn)
    TextView getCodeBtn;
    @Bind(R.id.pwdInput)
    TextInputLayout pwdInput;
    @Bind(R.id.inviteCodeInput)
    TextInputLayout inviteCodeInput;
    @Bind(R.id.registeBtn)
    TextView registeBtn;
    @Bind(R.id.voice_code)
    LinearLayout voiceCode;
    /**
     * Created in onCreate with this activity for both constructor arguments; the text code, voice
     * code and registration requests all go through it.
     */
    private UserConnecter mUserConnecter;
    /**
     * Started once a text or voice code has been sent and cancelled in onDestroy; it is also
     * handed the code button.
     */
    private SMSCodeTimer codeTimeCount;
    /**
     * Values for checkGetCode's flag: GET_NORMAL_CODE requests a text code, any other value a
     * voice code.
     */
    private static final int GET_NORMAL_CODE = 0;
    private static final int GET_VOICE_CODE = 1;
    /**
     * Passed as the type argument with both text and voice code requests.
     */
    private static final String GET_CODE_TYPE = "reg";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_registe;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.regiest);
        mUserConnecter = new UserConnecter(this, this);
        registeBtn.setOnClickListener(this);
        getCodeBtn.setOnClickListener(this);
        // 语音验证码
        voiceCode.setOnClickListener(this);
        // 实例化计时器
        codeTimeCount = new SMSCodeTimer(60000, 1, getCodeBtn);
    }

    @OnClick(R.id.registe_back)
    void registeBack() {
        onBackPressed();
    }

    /**
     * registe_back is not handled here; its click reaches registeBack through the generated
     * binder.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.getCodeBtn:
                checkGetCode(GET_NORMAL_CODE);
                break;
            case R.id.voice_code:
                checkGetCode(GET_VOICE_CODE);
                break;
            case R.id.registeBtn:
                check();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is sent unless the phone passes isMoblieNum, which also sets or clears the phone
     * field's error; the trimmed phone text is what the request carries.
     */
    private void checkGetCode(int flag) {
        if (isMoblieNum()) {
            if (flag == GET_NORMAL_CODE) {
                mUserConnecter.sendUserCodeRequest(phoneET.getText().toString().trim(), GET_CODE_TYPE);
            } else {
                mUserConnecter.sendVoiceCodeRequest(phoneET.getText().toString().trim(), GET_CODE_TYPE);
                // Only a failed voice request re-enables the voice button, so one voice code can be
                // sent per screen instance.
                voiceCode.setEnabled(false);
            }
        }
    }


    /**
     * Fields are checked in order: phone, code, password, then invite code. Checking stops at the
     * first failure, so with a bad phone the code and password errors are left unchanged. The
     * registration request goes out only when all four pass.
     */
    private void check() {
        if (isMoblieNum() && isCode()) {
            // Trimmed before the length rule, so "  abc12  " counts as 5 characters and is
            // rejected as too short.
            String pwd = pwdEt.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                pwdInput.setError("请设置密码");
                return;
            } else {
                pwdInput.setError(null);
            }
            // The password needs 6 to 16 characters after trimming, as the login screen takes.
            if (pwd.length() < 6) {
                pwdInput.setError("密码长度太短啦,不安全的哟");
                return;
            } else if (pwd.length() > 16) {
                pwdInput.setError("密码长度不能超过16位");
                return;
            } else {
                pwdInput.setError(null);
            }


            // Attached only after phone, code and password have passed, so the invite field
            // accepts any characters until a registration attempt gets this far.
            invitEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable edt) {
                    String temp;
                    try {
                        temp = edt.toString();
                        // On empty text, such as after deleting the last character, substring(-1,
                        // 0) throws and the empty catch ignores it, leaving the field as it is.
                        String tem = temp.substring(temp.length() - 1, temp.length());
                        char[] temC = tem.toCharArray();
                        int mid = temC[0];
                        // Keeps the last character only if it is an ASCII digit (48–57), uppercase
                        // letter (65–90) or lowercase letter (97–122). Typing "ab-" adds '-' (45),
                        // which is deleted, leaving "ab". Only the final character is checked, so
                        // a pasted string with a symbol in the middle stays.
                        if (!((mid >= 48) && (mid <= 57)) && !((mid >= 65) && (mid <= 90)) && !((mid >= 97) && (mid <= 122))) {
                            edt.delete(temp.length() - 1, temp.length());
                            return;
                        }
                    } catch (Exception e) {
                    }
                }

            });


            // An empty invite code blocks registration; the request re-reads and trims every field
            // rather than reusing the values checked above.
            String inviteCode = invitEt.getText().toString().trim();
            if (TextUtils.isEmpty(inviteCode)) {
                inviteCodeInput.setError("请输入邀请码");
            } else {
                inviteCodeInput.setError(null);
                mUserConnecter.sendUserRegRequest(phoneET.getText().toString().trim(), codeEt.getText().toString().trim(),
                        pwdEt.getText().toString().trim(), invitEt.getText().toString().trim());
            }

        }
    }

    /**
     * Only emptiness is checked; any non-empty trimmed code passes and clears its error.
     */
    private boolean isCode() {
        boolean flag = false;
        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            codeInput.setError("请输入验证码");
        } else {
            codeInput.setError(null);
            flag = true;
        }
        return flag;
    }

    /**
     * Only the trimmed length is checked, so any 11 characters pass, while "1380013800" (10
     * characters) fails with the format error.
     */
    private boolean isMoblieNum() {
        boolean flag = false;
        String phone = phoneET.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            phoneInput.setError("请输入手机号");
        } else if (phone.length() != 11) {
            phoneInput.setError("格式不对哦");
        } else {
            phoneInput.setError(null);
            flag = true;
        }
        return flag;
    }

    /**
     * The snackbar and broadcast are always sent, but routing and finish happen only when a cached
     * user exists. An activated but incomplete profile goes to the profile editor.
     */
    private void loginSeccessed() {
        SnackbarUtil.show(toolbar, "登录成功");
        BroadcastUtil.getInstance().sendBroadcast("Login");
        User mUser = UserCache.getInstance().getcurrentUser();
        if (mUser != null) {
            if (TextUtils.equals(mUser.getIsActivation(), "1")) {
                if (TextUtils.equals(mUser.getIsPerfect(), "1")) {
                    IntentUtils.enterMainActivity(RegisteActivity.this);
                } else {
                    Toaster.showToast("请先完善资料");
                    IntentUtils.enterEditUseInfoActivity(RegisteActivity.this);
                }
            } else {
                Toaster.showToast("通过测评才能答题赚钱哦");
                IntentUtils.enterSubjectsTestActivity(RegisteActivity.this);
            }
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
            String[] classNames = new String[]{LoginRegActivity.class.getName()};
            App.getInstance().closeActivityByClassName(classNames);
        }
    }
    /**
     * Tags are matched as exact strings and an unlisted tag does nothing. Text and voice code
     * successes differ only in the toast; both start the countdown and move focus to the code
     * field.
     */
    @Override
    public void onAPIDataSuccess(String requestTag) {
        if (TextUtils.equals(requestTag, "UserRegisteRequestTag")) {
            loginSeccessed();
        } else if (TextUtils.equals(requestTag, "UserCodeRequestTag")) {
            Toaster.showToast("验证码已发送");
            codeTimeCount.start();
            codeEt.requestFocus();
            codeEt.requestFocusFromTouch();
        } else if (TextUtils.equals(requestTag, "SmsVoiceCodeRequsetTag")) {
            Toaster.showToast("语音验证码已发送，我们将打电话给你，请注意接听");
            codeTimeCount.start();
            codeEt.requestFocus();
            codeEt.requestFocusFromTouch();
        }
    }

    /**
     * Re-enabling the voice button only for the voice tag undoes the disable in checkGetCode, so
     * the user can ask for a voice code again; every failure then shows its error.
     */
    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        if (TextUtils.equals(requestTag, "SmsVoiceCodeRequsetTag")) {
            voiceCode.setEnabled(true);
        }
        showWebErroe(error);
    }

    /**
     * Cancelling the timer before super.onDestroy stops the countdown begun in onAPIDataSuccess
     * from running on after the screen closes.
     */
    @Override
    protected void onDestroy() {
        codeTimeCount.cancel();
        super.onDestroy();
    }

    /**
     * A null or empty error falls back to a generic toast; otherwise the message is shown in a
     * long snackbar anchored on the toolbar.
     */
    private void showWebErroe(String error) {
        if (TextUtils.isEmpty(error)) {
            Toaster.showToast("数据异常");
        } else {
            Snackbar.make(toolbar, error, Snackbar.LENGTH_LONG).show();
        }
    }
    /**
     * Bound like the fields above by the generated binder, which also sets this view's click to
     * run registeBack.
     */
    @Bind(R.id.registe_back)
    ImageView registeBack;
    @Bind(R.id.phoneET)
    EditText phoneET;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.pwdEt)
    EditText pwdEt;
    @Bind(R.id.invitEt)
    EditText invitEt;
}
