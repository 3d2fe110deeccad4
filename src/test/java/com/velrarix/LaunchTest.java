package com.velrarix;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrarix.activitys.GuideActivity;
import com.velrarix.activitys.MainActivity;
import com.velrarix.activitys.SplashScreen;
import com.velrarix.activitys.WebViewActivity;
import com.velrarix.activitys.loginreggister.AddUseInfoActivity;
import com.velrarix.activitys.loginreggister.LoginRegActivity;
import com.velrarix.activitys.loginreggister.SubjectsExamActivity;
import com.velrarix.cache.UserCache;
import com.velrarix.model.app.User;
import com.velrarix.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Launch and routing from the splash screen, and opening a web page. */
public class LaunchTest extends ServerTestBase {

    private Class<?> routeFromSplash() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void cacheUser(String activation, String perfect) {
        User user = new User();
        user.setIsActivation(activation);
        user.setIsPerfect(perfect);
        UserCache.getInstance().setCurrentUser(user);
    }

    @Test
    public void firstStartGoesThroughGuideToLoginRegister() {
        assertEquals(GuideActivity.class, routeFromSplash());
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(guide.get().isFinishing());
        assertEquals(LoginRegActivity.class, classOf(shadowOf(guide.get()).getNextStartedActivity()));
        // The guide shows once: the next start routes by the (absent) cached user.
        assertEquals(LoginRegActivity.class, routeFromSplash());
    }

    @Test
    public void cachedUserRoutesByActivationAndProfile() {
        routeFromSplash();
        cacheUser("0", "0");
        assertEquals(SubjectsExamActivity.class, routeFromSplash());
        cacheUser("1", "0");
        assertEquals(AddUseInfoActivity.class, routeFromSplash());
        cacheUser("1", "1");
        assertEquals(MainActivity.class, routeFromSplash());
    }

    @Test
    public void leavingTheSplashDuringItsDelayStartsNothing() {
        routeFromSplash();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        IntentUtils.enterWebViewActivity(guide.get(), "帮助", "http://127.0.0.1/help");
        Intent intent = shadowOf(guide.get()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("帮助", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals("http://127.0.0.1/help", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
