/*
 * Runs the forgotten-password screen. The user enters an 11-character phone number, asks for a
 * text or voice verification code, then types the code and a new password twice. onClick routes to
 * checkGetCode or check, which validate the fields, show errors on the TextInputLayouts and only
 * then call UserConnecter. Results come back through onAPIDataSuccess and onAPIDataFailure, keyed
 * by request tag. The SMSCodeTimer is shared state: it is created in onCreate, started when a code
 * send succeeds and cancelled in onDestroy.
 */
package com.velrarix.activitys.loginreggister;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.utils.SMSCodeTimer;
import com.velrarix.view.Toaster;

public class FindPwdActivity extends BaseActivity implements ActivityListener, View.OnClickListener {
    @Bind(R.id.phoneET)
    EditText phoneET;
    @Bind(R.id.phoneInput)
    TextInputLayout phoneInput;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.codeInput)
    TextInputLayout codeInput;
    @Bind(R.id.get_code_btn)
    TextView getCodeBtn;
    @Bind(R.id.voice_code)
    LinearLayout voiceCode;

    /**
     * Created in onCreate with this activity passed twice. The activity is also the
     * ActivityListener whose callbacks receive the request results.
     */
    private UserConnecter mUserConnecter;
    /**
     * 验证码计时器
     */
    private SMSCodeTimer codeTimeCount;

    @Bind(R.id.newPwd1)
    EditText pwdEt1;
    @Bind(R.id.passwordInput)
    TextInputLayout pwdInput;
    @Bind(R.id.newPwd2)
    EditText pwdEt2;
    @Bind(R.id.pwdInputAgain)
    TextInputLayout pwdInputAgain;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.backBtn)
    ImageView backBtn;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("忘记密码");
        // The timer gets a 60,000 ms span and the get-code button. It is started only from
        // onAPIDataSuccess, not on click, so a failed send leaves it idle.
        codeTimeCount = new SMSCodeTimer(60 * 1000, 1, getCodeBtn);
        mUserConnecter = new UserConnecter(this, this);
        // The single onClick method serves all four clickable views and dispatches on the view id.
        getCodeBtn.setOnClickListener(this);
        voiceCode.setOnClickListener(this);
        ok.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }


    @Override
    public void onAPIDataSuccess(String requestTag) {
        // Tags are compared as exact strings, and a success with any other tag is ignored. A
        // finished reset closes the screen. Either kind of code send starts the countdown and
        // moves focus to the code field so the user can type the code at once.
        if (TextUtils.equals(requestTag, "FindPwdRequestTag")) {
            Toaster.showToast("新密码设置成功");
            finish();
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

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // Every failure is shown; a failed voice request re-enables its button for a retry.
        if (TextUtils.equals(requestTag, "SmsVoiceCodeRequsetTag")) {
            voiceCode.setEnabled(true);
        }
        SnackbarUtil.show(toolbar, error);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops together with the screen.
        codeTimeCount.cancel();
        super.onDestroy();
    }

    /**
     * 普通验证码
     */
    private static final int GET_NORMAL_CODE = 0;
    /**
     * 语音验证码
     */
    private static final int GET_VOICE_CODE = 1;
    /**
     * Passed as the code type on both the text and the voice code requests.
     */
    private static final String GET_CODE_TYPE = "forgot";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                check();
                break;
            case R.id.get_code_btn:
                checkGetCode(GET_NORMAL_CODE);
                break;
            case R.id.voice_code:
                checkGetCode(GET_VOICE_CODE);
                break;
            case R.id.backBtn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order (phone, code, password, match) and returns at the first failure,
     * so only the first bad field gets a new error; each passing step clears its own error.
     * Example: phone 12345678901, code 1234 and passwords abcdef and abcdeg pass the first three
     * steps. Then both password fields get the mismatch error.
     */
    private void check() {
        String phone = phoneET.getText().toString();
        phone = phone.trim();

        if (!isMoblieNum(phone)) //如果输入的不是手机号码
            return;
        else
            phoneInput.setError(null);

        String code = codeEt.getText().toString();
        code = code.trim();
        if (!isCode(code))
            return;
        else
            codeInput.setError(null);

        String pwd = pwdEt1.getText().toString().trim();
        String pwd2 = pwdEt2.getText().toString().trim();

        if (TextUtils.isEmpty(pwd)) {  //为空
            pwdInput.setError("请设置密码");
            return;
        } else {
            pwdInput.setError(null);
        }

        //长度小于6
        if (pwd.length() < 6) {
            pwdInput.setError("密码长度太短啦,不安全的哟");
            return;
        } else if (pwd.length() > 16) {
            pwdInput.setError("密码长度不能超过16位");
            return;
        } else
            pwdInput.setError(null);


        if (!TextUtils.equals(pwd, pwd2)) {
            pwdInputAgain.setError("两次密码不一致");
            pwdInput.setError("两次密码不一致");
            return;
        } else {
            pwdInputAgain.setError(null);
            pwdInput.setError(null);
        }

        // Sends both the password and its confirmation, which are known to be equal at this point.
        mUserConnecter.sendFindPwdRequest(phone, pwd, pwd2, code);
    }

    /**
     * 判断验证码表单输入是否正确
     */
    private boolean isCode(String code) {
        // Checks only for emptiness, so any non-empty trimmed code passes. On success it leaves
        // any old error in place for check to clear.
        boolean valid = true;
        if (TextUtils.isEmpty(code)) {
            codeInput.setError("请输入验证码");
            valid = false;
        }
        return valid;
    }

    /**
     * 检验手机号输入框
     */
    private void checkGetCode(int codeType) {
        // Only the phone field is validated before a code is requested; the code and password
        // fields are not read.
        String phone = phoneET.getText().toString();
        phone = phone.trim();

        if (!isMoblieNum(phone)) //如果输入的不是手机号码
            return;

        switch (codeType) {
            case GET_NORMAL_CODE:
                mUserConnecter.sendUserCodeRequest(phoneET.getText().toString().trim(), GET_CODE_TYPE);
                break;
            case GET_VOICE_CODE:
                mUserConnecter.sendVoiceCodeRequest(phoneET.getText().toString().trim(), GET_CODE_TYPE);
                // The voice entry stays disabled while its request is out. onAPIDataFailure turns
                // it back on for the voice tag, but the text-code button is never disabled here.
                voiceCode.setEnabled(false);
                break;
        }
    }

    /**
     * 判断手机号表单输入是否正确
     */
    private boolean isMoblieNum(String phone) {
        // Checks only for emptiness and a length of exactly 11 characters, with no digit check. So
        // 12345678901 passes, while 1234567890 gets the format error.
        boolean valid = true;
        if (TextUtils.isEmpty(phone)) {
            phoneInput.setError("请输入手机号");
            valid = false;
        } else if (phone.length() != 11) {
            phoneInput.setError("格式不对哦");
            valid = false;
        }
        return valid;
    }
}
