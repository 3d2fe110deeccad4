/*
 * Each test drives the screens by view id through phone and waits with await for asynchronous
 * replies. It then checks toasts, snackbars, field errors, which screen is in front and the user
 * held in UserCache. Every test uses its own mobile numbers, so accounts made in one test do not
 * meet another's.
 */
package com.velrarix;

import android.support.design.widget.TextInputLayout;

import com.velrarix.activitys.MainActivity;
import com.velrarix.activitys.loginreggister.AddUseInfoActivity;
import com.velrarix.activitys.loginreggister.FindPwdActivity;
import com.velrarix.activitys.loginreggister.LoginActivity;
import com.velrarix.activitys.loginreggister.RegisteActivity;
import com.velrarix.activitys.loginreggister.SubjectsExamActivity;
import com.velrarix.cache.UserCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registration, login and password reset through their screens. */
public class AccountTest extends ServerTestBase {

    @Test
    public void registerWithSmsCodeAndInviteCode() throws Exception {
        phone.launch(RegisteActivity.class);
        phone.type(R.id.phoneET, "13800000001");
        phone.tap(R.id.getCodeBtn);
        // Waiting for both the code and the toast ensures the send request finished before
        // anything is typed.
        await(() -> smsCode("13800000001", "reg") != null && "验证码已发送".equals(phone.toast()));
        // A voice code replaces the text code.
        phone.tap(R.id.voice_code);
        // Only the prefix is matched, since the toast text goes on after it.
        await(() -> phone.toast().startsWith("语音验证码已发送"));
        // smsCode is read again after the voice request, so the latest code is the one typed.
        phone.type(R.id.codeEt, smsCode("13800000001", "reg"));
        // The login screen takes at most 16 characters, so registration refuses more.
        phone.type(R.id.pwdEt, "abcdefghijklmnopq");
        phone.tap(R.id.registeBtn);
        // The error lives on the TextInputLayout, not the EditText; String.valueOf turns a null
        // error into "null", so a missing error fails the comparison.
        assertEquals("密码长度不能超过16位", String.valueOf(((TextInputLayout) phone.view(R.id.pwdInput)).getError()));
        phone.type(R.id.pwdEt, "secret1");
        phone.type(R.id.invitEt, "FRIEND");
        phone.tap(R.id.registeBtn);
        // A successful registration lands on the subject assessment screen with the new user
        // cached.
        await(() -> phone.front() instanceof SubjectsExamActivity);
        assertEquals("13800000001", UserCache.getInstance().getcurrentUser().getMobile());
    }

    @Test
    public void loginShowsWrongPasswordAndRoutesByFlags() throws Exception {
        // The three accounts are registered only, activatedUser with false, and activatedUser with
        // true; the asserts below show that each reaches a different screen after login.
        register("13800000011");
        activatedUser("13800000012", false);
        activatedUser("13800000013", true);
        phone.launch(LoginActivity.class);
        // A wrong password keeps the login screen up and reports through a snackbar, not a toast.
        logInThroughScreen("13800000011", "wrong12");
        await(() -> "手机号或密码错误".equals(snackbar()));

        logInThroughScreen("13800000011", "secret1");
        await(() -> phone.front() instanceof SubjectsExamActivity);
        // The login screen is launched again before each login because logInThroughScreen casts
        // whatever screen is in front.
        phone.launch(LoginActivity.class);
        logInThroughScreen("13800000012", "secret1");
        await(() -> phone.front() instanceof AddUseInfoActivity);
        phone.launch(LoginActivity.class);
        logInThroughScreen("13800000013", "secret1");
        await(() -> phone.front() instanceof MainActivity);
        assertEquals("13800000013", UserCache.getInstance().getcurrentUser().getMobile());
    }

    @Test
    public void findPasswordBySmsThenLogInWithIt() throws Exception {
        register("13800000021");
        phone.launch(LoginActivity.class);
        phone.tap(R.id.fotgotpwd);
        // This is checked without await, so the tap must open FindPwdActivity synchronously.
        assertTrue(phone.front() instanceof FindPwdActivity);
        phone.type(R.id.phoneET, "13800000021");
        phone.tap(R.id.get_code_btn);
        await(() -> smsCode("13800000021", "forgot") != null && "验证码已发送".equals(phone.toast()));
        phone.type(R.id.codeEt, smsCode("13800000021", "forgot"));
        phone.type(R.id.newPwd1, "newpass2");
        phone.type(R.id.newPwd2, "newpass2");
        phone.tap(R.id.ok);
        await(() -> phone.front() instanceof LoginActivity);
        assertEquals("新密码设置成功", phone.toast());

        // After the reset the old password must fail and the new one must succeed.
        logInThroughScreen("13800000021", "secret1");
        await(() -> "手机号或密码错误".equals(snackbar()));
        logInThroughScreen("13800000021", "newpass2");
        await(() -> phone.front() instanceof SubjectsExamActivity);
    }

    private void logInThroughScreen(String mobile, String pwd) {
        // The front screen must be a LoginActivity, or the cast throws; the text is set through
        // each TextInputLayout's EditText.
        LoginActivity login = (LoginActivity) phone.front();
        ((TextInputLayout) login.findViewById(R.id.phoneInput)).getEditText().setText(mobile);
        ((TextInputLayout) login.findViewById(R.id.pwdInput)).getEditText().setText(pwd);
        phone.tap(R.id.loginBtn);
    }
}
