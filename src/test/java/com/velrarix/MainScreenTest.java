package com.velrarix;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrarix.activitys.MainActivity;
import com.velrarix.activitys.dohomewk.DoHomeWorkActivity;
import com.velrarix.activitys.menu.EditInfoActivity;
import com.velrarix.activitys.menu.InvateActivity;
import com.velrarix.activitys.menu.MyAccountActivity;
import com.velrarix.activitys.setting.SettingActivity;
import com.velrarix.cache.CommonCache;
import com.velrarix.model.app.AppInfo;
import com.velrarix.model.app.PollingResult;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen: the current homework, grabbing it, the menu entries and leaving on logout. */
public class MainScreenTest extends ServerTestBase {

    @Test
    public void showsCurrentHomeworkPollsAgainAndGrabsIt() throws Exception {
        // The homework screen reads the app info the splash screen caches.
        CommonCache.getInstance().saveAppInfo(new Gson().fromJson(api("AppInfo"), AppInfo.class));
        logIn(activatedUser("13800000101", false));
        phone.launch(MainActivity.class);
        await(() -> "暂无作业".equals(homework()));

        String token = logIn(activatedUser("13800000102", true)).getTokeninfo().getToken();
        phone.launch(MainActivity.class);
        JsonObject first = offer(token);
        await(() -> first.get("name").getAsString().equals(homework()));

        // Someone else grabs it; the next poll a minute later shows the next one.
        String other = activatedUser("13800000103", true).getAsJsonObject("tokeninfo").get("token").getAsString();
        api("QiangHw", "token", other, "wid", first.get("wid").getAsString());
        JsonObject second = offer(token);
        phone.advance(Duration.ofSeconds(60));
        await(() -> second.get("name").getAsString().equals(homework()));

        phone.tap(R.id.main_grab_btn);
        await(() -> phone.front() instanceof DoHomeWorkActivity);
        PollingResult grabbed = phone.front().getIntent().getParcelableExtra("mPollingResult");
        assertEquals(second.get("wid").getAsString(), grabbed.getWid());
    }

    @Test
    public void opensEachEntryAndClosesOnLogout() throws Exception {
        logIn(activatedUser("13800000111", true));
        Activity main = phone.launch(MainActivity.class);
        assertTrue(open(main, R.id.main_edit_info) instanceof EditInfoActivity);
        assertTrue(open(main, R.id.main_my_account) instanceof MyAccountActivity);
        assertTrue(open(main, R.id.main_invate) instanceof InvateActivity);
        assertTrue(open(main, R.id.main_setting) instanceof SettingActivity);

        phone.tap(R.id.setting_logout_btn);
        phone.tap(R.id.sweet_confirm);
        await(main::isFinishing);
    }

    private Activity open(Activity main, int id) {
        main.findViewById(id).performClick();
        phone.step();
        return phone.front();
    }

    /** The homework the server offers to the holder of token now. */
    private JsonObject offer(String token) throws Exception {
        return api("PollingHw", "token", token).getAsJsonObject();
    }

    private String homework() {
        return ((TextView) phone.front().findViewById(R.id.main_hw_name)).getText().toString();
    }
}
