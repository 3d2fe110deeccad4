/*
 * Drives the invite screen and each settings screen through the simulated phone against the test
 * server, checking both what the UI shows (texts, toasts, which activity is in front) and what
 * changed on the server or in the app caches. Each test that needs an account creates one through
 * activatedUser with a mobile number no other test uses, logs it in, then launches the screen.
 * Server replies arrive asynchronously, so every check that depends on a reply waits in await
 * before asserting on toasts, fields or the front activity.
 */
package com.velrarix;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.StandInWXAPI;
import com.velrarix.activitys.loginreggister.LoginRegActivity;
import com.velrarix.activitys.menu.InvateActivity;
import com.velrarix.activitys.setting.AboutActivity;
import com.velrarix.activitys.setting.ChangePhoneActivity;
import com.velrarix.activitys.setting.FeedbackActivity;
import com.velrarix.activitys.setting.ModifyPwdActivity;
import com.velrarix.activitys.setting.SettingActivity;
import com.velrarix.cache.CommonCache;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.listener.ActivityListener;
import com.velrarix.service.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite screen and the settings screens. */
public class SettingsTest extends ServerTestBase {

    @Test
    public void inviteCodeIsShownCopiedAndShared() throws Exception {
        JsonObject user = activatedUser("13800000041", true);
        String code = api("UserCouponUqcode", "token", token(user)).getAsJsonObject().get("invitecode").getAsString();
        logIn(user);
        // lastReq is cleared so the share check below can only see the request made by this test,
        // not one left over from an earlier test.
        StandInWXAPI.lastReq = null;
        phone.launch(InvateActivity.class);
        // The code on screen must equal the one the API returned for the same token, which ties
        // the screen to the server's value rather than to any text.
        await(() -> code.equals(text(R.id.clip_content_text)));
        assertTrue(text(R.id.invate_rewad).contains("10元"));
        phone.tap(R.id.clip_textview);
        assertEquals("已复制到剪贴板", phone.toast());
        ClipboardManager clipboard = (ClipboardManager) phone.front().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        phone.tap(R.id.share_to_get);
        // The share button opens a popup, and the Robolectric shadow of the application reports
        // the latest one; clicking popup_second must close it and send a timeline-scene request.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_second).performClick();
        assertFalse(popup.isShowing());
        SendMessageToWX.Req req = (SendMessageToWX.Req) StandInWXAPI.lastReq;
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The webpage URL of the shared message equals the invite code here, so it is compared
        // with code directly.
        assertEquals(code, req.message.mediaObject.webpageUrl);
    }

    @Test
    public void changePhoneThenPassword() throws Exception {
        logIn(activatedUser("13800000051", true));
        phone.launch(SettingActivity.class);
        phone.tap(R.id.setting_phonenumber_layout);
        assertTrue(phone.front() instanceof ChangePhoneActivity);
        // A number that is already registered is refused at the code request.
        phone.type(R.id.phoneET, "13800000051");
        phone.tap(R.id.getCodeBtn);
        // getError gives a CharSequence or null, and String.valueOf turns either into text so the
        // comparison cannot throw while await keeps polling.
        await(() -> "请更换其他手机号进行绑定".equals(String.valueOf(((TextInputLayout) phone.view(R.id.phoneInput)).getError())));
        phone.type(R.id.phoneET, "13900000052");
        phone.tap(R.id.getCodeBtn);
        // The wait needs both a stored code for this number in mode change and the sent toast,
        // because the code is typed in right after.
        await(() -> smsCode("13900000052", "change") != null && "验证码已发送".equals(phone.toast()));
        phone.type(R.id.codeEt, smsCode("13900000052", "change"));
        phone.tap(R.id.changeBtn);
        await(() -> phone.front() instanceof SettingActivity);
        assertEquals("换绑成功", phone.toast());
        // Besides the server, the app's cached current user must now carry the new number.
        assertEquals("13900000052", UserCache.getInstance().getcurrentUser().getMobile());

        phone.tap(R.id.setting_modifypwd_layout);
        assertTrue(phone.front() instanceof ModifyPwdActivity);
        typePasswords("wrong11", "secret2");
        await(() -> "原密码错误".equals(phone.toast()));
        // After a refused change the old-password field is emptied, which is why the second
        // attempt retypes all three fields through typePasswords.
        assertEquals("", text(R.id.oldPwdEt));
        typePasswords("secret1", "secret2");
        await(() -> phone.front() instanceof SettingActivity);
        assertEquals("修改成功", phone.toast());
        // The server-side proof is that logging in with the new number and the new password is
        // accepted.
        api("UserLogin", "mobile", "13900000052", "pwd", "secret2");
    }

    @Test
    public void feedbackAndAbout() throws Exception {
        logIn(activatedUser("13800000061", true));
        phone.launch(SettingActivity.class);
        phone.tap(R.id.setting_feedback_layout);
        assertTrue(phone.front() instanceof FeedbackActivity);
        phone.type(R.id.feedback_et, "希望增加夜间模式");
        // Feedback is sent from an options menu item, so the click goes through the activity
        // shadow instead of a view tap.
        shadowOf(phone.front()).clickMenuItem(R.id.feedback);
        await(() -> phone.front() instanceof SettingActivity);
        assertEquals("提交成功", phone.toast());

        // The app info is cached by the app's own request, as the splash screen does.
        new UserConnecter(phone.front(), new ActivityListener() {
            @Override
            public void onAPIDataSuccess(String requestTag) {
            }

            @Override
            public void onAPIDataFailure(String error, String requestTag) {
            }
        }).sendAppInfoRequest();
        // The About screen is opened only once CommonCache holds the app info fetched by the
        // request above, so its texts come from that info.
        await(() -> CommonCache.getInstance().getAppInfo() != null);
        phone.tap(R.id.setting_about_layout);
        assertTrue(phone.front() instanceof AboutActivity);
        assertEquals("Velrarix", text(R.id.nameTvId));
        assertEquals("Velrarix 工作室", text(R.id.companyname));
        assertEquals("v1.0", text(R.id.versionTvId));
    }

    @Test
    public void updateIsOfferedAndDownloaded() throws Exception {
        // There is no logIn here, so the update check and the download run without a session.
        phone.launch(SettingActivity.class);
        phone.tap(R.id.setting_update_layout);
        await(() -> phone.view(R.id.sweet_content) != null && text(R.id.sweet_content).contains("修复已知问题"));
        phone.tap(R.id.sweet_confirm);
        Application app = RuntimeEnvironment.getApplication();
        // Confirming the dialog must start UpdateService, and getNextStartedService returns the
        // intent the app used for it.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());

        // Robolectric does not run a started service on its own, so the service is built from that
        // intent and its start command is run by hand with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // The install activity appears only after the download ends, so the loop polls every 20 ms
        // for up to 10 seconds; peek leaves the intent in place for getNextStartedActivity below.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) Thread.sleep(20);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file the install intent points at must match, byte for byte, the apk the test server
        // serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/update-1.1.apk")),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void clearCacheThenLogOut() throws Exception {
        JsonObject user = activatedUser("13800000071", true);
        logIn(user);
        phone.launch(SettingActivity.class);
        // A 1 by 1 bitmap is placed in the image loader's memory cache so that clearing the cache
        // has something whose removal can be checked.
        ImageLoader.getInstance().getMemoryCache().put("pic", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        phone.tap(R.id.setting_clearcache_layout);
        assertEquals("成功清除缓存", phone.toast());
        assertNull(ImageLoader.getInstance().getMemoryCache().get("pic"));

        phone.tap(R.id.setting_logout_btn);
        // Logging out asks for confirmation in a dialog, so its confirm button is tapped as well.
        phone.tap(R.id.sweet_confirm);
        await(() -> phone.front() instanceof LoginRegActivity);
        assertFalse(UserCache.getInstance().isLoginUser());
        // A call with the old token must fail with the relogin message, which api raises as an
        // AssertionError; if the call succeeds, the IllegalStateException is not an
        // AssertionError, so it escapes the catch and fails the test.
        try {
            api("MyAccountList", "token", token(user));
            throw new IllegalStateException("the token still works");
        } catch (AssertionError e) {
            assertEquals("请重新登录", e.getMessage());
        }
    }

    /**
     * Enters the old password and the same new value in both new-password fields, then submits, so
     * a refused attempt can be retried with one call.
     */
    private void typePasswords(String old, String fresh) {
        phone.type(R.id.oldPwdEt, old);
        phone.type(R.id.newPwdEt, fresh);
        phone.type(R.id.newPwdAgainEt, fresh);
        phone.tap(R.id.ok);
    }

    /**
     * Takes the session token from the tokeninfo object of the user JSON that activatedUser
     * returns.
     */
    private static String token(JsonObject user) {
        return user.getAsJsonObject("tokeninfo").get("token").getAsString();
    }

    private String text(int id) {
        View v = phone.view(id);
        // Gives null when the view is not on screen, so callers such as the update wait check for
        // the view first; any view found must be a TextView or the cast throws.
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
