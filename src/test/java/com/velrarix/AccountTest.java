package com.velrarix;

import android.widget.TextView;

import com.velrarix.activitys.loginreggister.LoginActivity;
import com.velrarix.activitys.loginreggister.RegisteActivity;
import com.velrarix.activitys.loginreggister.SubjectsExamActivity;
import com.velrarix.cache.UserCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Registration, login and password reset through their screens. */
public class AccountTest extends ServerTestBase {

    @Test
    public void registerWithSmsCodeAndInviteCode() throws Exception {
        phone.launch(RegisteActivity.class);
        phone.type(R.id.phoneET, "13800000001");
        phone.tap(R.id.getCodeBtn);
        await(() -> smsCode("13800000001", "reg") != null && "验证码已发送".equals(phone.toast()));
        // A voice code replaces the text code.
        phone.tap(R.id.voice_code);
        await(() -> phone.toast().startsWith("语音验证码已发送"));
        phone.type(R.id.codeEt, smsCode("13800000001", "reg"));
        phone.type(R.id.pwdEt, "secret1");
        phone.type(R.id.invitEt, "FRIEND");
        phone.tap(R.id.registeBtn);
        await(() -> phone.front() instanceof SubjectsExamActivity);
        assertEquals("13800000001", UserCache.getInstance().getcurrentUser().getMobile());
    }
}
