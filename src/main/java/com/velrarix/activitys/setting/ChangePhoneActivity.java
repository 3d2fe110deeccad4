/*
 * Lets the user move their account to a new phone number, confirmed with an SMS or voice
 * verification code. onCreate routes the get-code button, the voice-code row and the change button
 * to onClick, which checks the phone field and then sends a code request or the change request
 * through UserConnecter. Results come back through onAPIDataSuccess and onAPIDataFailure, keyed by
 * request tag. A sent SMS code starts the countdown on the code button, and a completed change
 * closes the screen. Failures show a snackbar and, for two known messages, an error on the field
 * concerned.
 */
package com.velrarix.activitys.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.lib.utils.ValidationUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.utils.SMSCodeTimer;
import com.velrarix.view.Toaster;

/**
 * 手机换绑
 */
public class ChangePhoneActivity extends BaseActivity implements ActivityListener ,View.OnClickListener {
    private UserConnecter mUserConnecter;

    @Bind(R.id.phoneET)
    EditText phoneET;
    @Bind(R.id.phoneInput)
    TextInputLayout phoneInput;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.codeInput)
    TextInputLayout codeInput;
    @Bind(R.id.getCodeBtn)
    TextView getCodeBtn;
    @Bind(R.id.changeBtn)
    TextView changeBtn;
    @Bind(R.id.chang_phone_voice_code)
    LinearLayout mChangPhoneVoiceCode;

    /**
     * The same mode string goes with both the SMS and the voice code requests.
     */
    private static final String modeString="change";
    private SMSCodeTimer codeTimeCount;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("手机换绑");
        // Created in onCreate so it exists before a success callback calls start and before
        // onDestroy calls cancel; it is given 60 * 1000 = 60000 and 1 along with the button it
        // drives.
        codeTimeCount=new SMSCodeTimer(60*1000L,1L,getCodeBtn);
        mUserConnecter = new UserConnecter(this, this);
        getCodeBtn.setOnClickListener(this);
        changeBtn.setOnClickListener(this);
        mChangPhoneVoiceCode.setOnClickListener(this);
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        // Tags are matched as plain strings, so they must equal exactly what UserConnecter
        // reports; any other tag is ignored here.
        if (TextUtils.equals(requestTag, "ChangePhoneRequestTag")) {
            Toaster.showToast("换绑成功");
            finish();
        }else if (TextUtils.equals(requestTag,"UserCodeRequestTag")) {
            Toaster.showToast("验证码已发送");
            // The countdown starts only once the server reports the code as sent, and focus then
            // moves to the code field.
            codeTimeCount.start();
            codeEt.requestFocus();
            codeEt.requestFocusFromTouch();
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // A null or empty error gets a generic snackbar and no field is marked.
        if (TextUtils.isEmpty(error)) {
            SnackbarUtil.show(toolbar,"数据异常");
        } else if (TextUtils.equals("relogin", error)) {
            finish();
        } else {
            // Two exact server messages are also shown on the field they concern, the phone or the
            // code; every message in this branch still reaches the snackbar.
            if(TextUtils.equals("请更换其他手机号进行绑定",error)){
                phoneInput.setError(error);
            }else if (TextUtils.equals(error,"换绑手机短信验证码错误")) {
                codeInput.setError(error);
            }
            SnackbarUtil.show(toolbar,error);

        }
    }

    @Override
    protected void onDestroy() {
        codeTimeCount.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCodeBtn:
                String phone = phoneET.getText().toString();
                // Fewer than 11 characters is reported as missing input; a longer value passes on
                // to the format check, whereas checkRegister demands exactly 11.
                if (TextUtils.isEmpty(phone) || (phone.length() < 11)) {
                    phoneInput.setError("请输入手机号");
                    return;
                }
                if (!ValidationUtil.isMobileNumber(phone)) {
                    phoneInput.setError("手机号格式不正确");
                    return;
                }

                mUserConnecter.sendUserCodeRequest(phone,modeString);
                getCodeBtn.setEnabled(true);
                break;
            // Applies the same phone checks as the SMS branch, then asks for a voice code with the
            // same mode string.
            case R.id.chang_phone_voice_code:
                String phoneNum = phoneET.getText().toString();
                if (TextUtils.isEmpty(phoneNum) || (phoneNum.length() < 11)) {
                    phoneInput.setError("请输入手机号");
                    return;
                }
                if (!ValidationUtil.isMobileNumber(phoneNum)) {
                    phoneInput.setError("手机号格式不正确");
                    return;
                }
                mUserConnecter.sendVoiceCodeRequest(phoneNum,modeString);
                break;
            case R.id.changeBtn:
                checkRegister();
                break;

        }

    }
    /**
     * Validates the form before submitting the change. The phone must be exactly 11 characters and
     * pass the mobile-number check, e.g. 12 digits fail here. The code must be non-empty. Each
     * failure marks its own field and stops without sending.
     */
    private void checkRegister() {
        String phone = phoneET.getText().toString();
        String codeStr = codeEt.getText().toString();
        if (TextUtils.isEmpty(phone)|| phone.length()!=11) {
            phoneInput.setError("请输入手机号码");
            return;
        }
        if (!ValidationUtil.isMobileNumber(phone)) {
            phoneInput.setError("手机号格式不正确");
            return;
        }

        if(TextUtils.isEmpty(codeStr)){
            codeInput.setError("请输入验证码");
            return;
        }
        // The code goes first and the phone second in this call.
        mUserConnecter.sendChangePhoneRequest(codeStr,phone);
    }

}
