/*
 * Each test calls openHomework first, which sets token, homework and home for the asserts that
 * follow. openHomework grabs a homework through the api helper and puts AppInfo in CommonCache. It
 * then launches DoHomeWorkActivity with a PollingResult describing the grab. The tests drive the
 * work screen, the submit screen and their dialogs, moving ShadowSystemClock to reach the
 * 30-minute limit and the 10-minute extension.
 */
package com.velrarix;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrarix.activitys.dohomewk.DoHomeWorkActivity;
import com.velrarix.activitys.dohomewk.DoHwResultActivity;
import com.velrarix.activitys.dohomewk.SubmitHwActivity;
import com.velrarix.activitys.pickImage.PhotoActivity;
import com.velrarix.activitys.pickImage.PhotoSmoothActivity;
import com.velrarix.activitys.pickImage.PickBucketActivity;
import com.velrarix.cache.CommonCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.DateUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.PollingResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Doing a grabbed homework: its pictures, the timer and its one extension, giving up, submitting photos. */
public class HomeworkTest extends ServerTestBase {
    private String token;
    /**
     * The DoHw reply; its img list and price are what the asserts compare with.
     */
    private JsonObject homework;
    /**
     * A plain Activity that the work screen opens from; giving up must bring it back to the front.
     */
    private Activity home;

    /**
     * Grabs a homework for a new user and opens it as the main screen does, AppInfo cached first;
     * with resumedAfter above 0, as the grab polled again that many seconds after it was taken.
     */
    private DoHomeWorkActivity openHomework(String mobile, long resumedAfter) throws Exception {
        JsonObject user = activatedUser(mobile, true);
        logIn(user);
        token = user.getAsJsonObject("tokeninfo").get("token").getAsString();
        // NewHw supplies the wid; QiangHw and DoHw are then called with it, and only the DoHw
        // reply is kept.
        JsonObject hw = api("NewHw", "token", token).getAsJsonObject();
        String wid = hw.get("wid").getAsString();
        api("QiangHw", "token", token, "wid", wid);
        homework = api("DoHw", "token", token, "wid", wid).getAsJsonObject();
        home = phone.launch(Activity.class);
        // The AppInfo request is awaited so the cache is filled before the work screen opens; the
        // listener does nothing because the test checks the cache directly.
        new UserConnecter(home, new ActivityListener() {
            public void onAPIDataSuccess(String requestTag) {
            }

            public void onAPIDataFailure(String result, String requestTag) {
            }
        }).sendAppInfoRequest();
        await(() -> CommonCache.getInstance().getAppInfo() != null);
        PollingResult grabbed = new PollingResult();
        grabbed.setWid(wid);
        grabbed.setName(hw.get("name").getAsString());
        // For a resumed grab, is_check is "2" and sub_time is now minus resumedAfter seconds. With
        // resumedAfter 1900, and 30 minutes plus the 10-minute extension, 2400 − 1900 = 500 s
        // remain, which shows as 8:20.
        grabbed.setIs_check(resumedAfter > 0 ? "2" : hw.get("is_check").getAsString());
        grabbed.setSub_time(resumedAfter > 0 ? String.valueOf(DateUtil.getTime() / 1000 - resumedAfter)
                : hw.get("sub_time").getAsString());
        return (DoHomeWorkActivity) phone.launch(new Intent(home, DoHomeWorkActivity.class).putExtra("mPollingResult", grabbed));
    }

    @Test
    public void doHomeworkTakesTheExtensionOnceThenGivesUp() throws Exception {
        DoHomeWorkActivity work = openHomework("13800000101", 0);
        AdapterView<?> grid = work.findViewById(R.id.img_gv);
        // Waits for the start prompt and all six image cells; cell 0 shows a picture 160 px wide,
        // and cell 5 must not.
        await(() -> "开始做题？".equals(dialogText(work)) && grid.getChildCount() == 6
                && picture(grid.getChildAt(0)) == 160 && picture(grid.getChildAt(5)) != 160);
        phone.tap(R.id.sweet_confirm);
        // One second after the start, the button reads 29 minutes and some seconds.
        phone.advance(Duration.ofSeconds(1));
        assertTrue(text(work, R.id.ok).startsWith("交作业（剩余时间：29："));
        // Going on after a back press keeps the time left.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        work.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        phone.tap(R.id.sweet_confirm);
        // Five minutes passed while the prompt was up, and the count reads 24 minutes: the time
        // left follows the clock and does not pause.
        assertTrue(text(work, R.id.ok).startsWith("交作业（剩余时间：24："));

        // Tapping a picture opens PhotoSmoothActivity with the picture's pic_url_big; tapping the
        // image closes it again.
        clickItem(grid, 0);
        assertEquals(homework.getAsJsonArray("img").get(0).getAsJsonObject().get("pic_url_big").getAsString(),
                phone.front().getIntent().getStringExtra("INTENT_IMAGE_URL_TAG"));
        assertTrue(phone.front() instanceof PhotoSmoothActivity);
        phone.tap(R.id.image);
        assertSame(work, phone.front());

        // The time runs out on the submit screen, which takes the extension and hands that back.
        phone.tap(R.id.ok);
        SubmitHwActivity submit = (SubmitHwActivity) phone.front();
        assertTrue(text(submit, R.id.time).startsWith("剩余时间：24："));
        runOutOfTime();
        assertEquals("作业批改将超时,是否申请延长10分钟？", dialogText(submit));
        // Confirming takes the extension; the submit screen's result then carries isFirst false.
        dialogOf(submit).findViewById(R.id.sweet_confirm).performClick();
        phone.step();
        assertTrue(text(submit, R.id.time).startsWith("剩余时间："));
        assertFalse(shadowOf(submit).getResultIntent().getBooleanExtra("isFirst", true));
        phone.back();
        assertSame(work, phone.front());

        // The work screen's own prompt from the same moment is dismissed; going on after a back
        // press gives no time back, so giving up is what is left.
        dialogOf(work).cancel();
        work.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With no time left, a back press offers to cancel; the asserts fix that sweet_confirm
        // here leaves the screen showing the expired label.
        assertEquals("取消本次答题？", dialogText(work));
        phone.tap(R.id.sweet_confirm);
        assertEquals("时间到，请重新抢作业", text(work, R.id.ok));
        work.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // sweet_cancel on the next back-press prompt leaves the work screen and returns to home
        // with a toast.
        phone.tap(R.id.sweet_cancel);
        await(() -> phone.front() == home);
        assertEquals("答题取消", phone.toast());
    }

    @Test
    public void grabResumedInTheExtensionWindowIsOfferedNoExtension() throws Exception {
        DoHomeWorkActivity work = openHomework("13800000103", 1900);
        // 500 s remain, as worked out in openHomework, so the count shows 8 minutes.
        await(() -> text(work, R.id.ok).startsWith("交作业（剩余时间：8："));
        runOutOfTime();
        // This grab was already inside the extension window, so at the limit no extension is
        // offered.
        assertEquals("作业批改已超时,请重新抢作业", dialogText(work));
    }

    @Test
    public void submitCorrectedPhotosFromCameraAndAlbumShowsThePrice() throws Exception {
        DoHomeWorkActivity work = openHomework("13800000102", 0);
        await(() -> "开始做题？".equals(dialogText(work)));
        phone.tap(R.id.sweet_confirm);
        phone.advance(Duration.ofSeconds(1));
        phone.tap(R.id.ok);
        SubmitHwActivity submit = (SubmitHwActivity) phone.front();

        // The album picture is written to the cache directory and passed to mediaStore before the
        // picker opens.
        String picked = new File(submit.getCacheDir(), "album.jpg").getPath();
        jpeg(new File(picked));
        mediaStore(picked);
        submit.findViewById(R.id.camera).performClick();
        // The camera intent is only peeked. The test writes a JPEG at its EXTRA_OUTPUT path and
        // then delivers RESULT_OK, which stands in for the camera app.
        ShadowActivity.IntentForResult camera = shadowOf(submit).peekNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        String photo = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        jpeg(new File(photo));
        phone.step();
        shadowOf(submit).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        phone.tap(R.id.album);
        PickBucketActivity album = (PickBucketActivity) phone.front();
        // Bucket 0 and then image 0 pick one picture, and the done button counts it.
        clickItem(album.findViewById(R.id.bucket_lv), 0);
        clickItem(album.findViewById(R.id.image_gv), 0);
        assertEquals("完成（1）", text(album, R.id.ok));
        phone.tap(R.id.ok);
        assertSame(submit, phone.front());

        AdapterView<?> photos = submit.findViewById(R.id.img_gv);
        // The camera photo comes first and the album pick second, as the viewer's data list below
        // confirms.
        assertEquals(2, photos.getAdapter().getCount());
        clickItem(photos, 1);
        PhotoActivity look = (PhotoActivity) phone.front();
        assertEquals(Arrays.asList(photo, picked), look.getIntent().getStringArrayListExtra("data"));
        // Opening cell 1 starts the pager on the second photo.
        assertEquals(1, ((ViewPager) look.findViewById(R.id.pager)).getCurrentItem());
        phone.back();

        phone.tap(R.id.ok);
        await(() -> phone.front() instanceof DoHwResultActivity);
        assertEquals("获得 " + homework.get("price").getAsString() + "元报酬，待家长评价后3天转入到您的账户当中",
                text(phone.front(), R.id.price));
        // A successful submit finishes both the work screen and the submit screen.
        assertTrue(work.isFinishing() && submit.isFinishing());
    }

    /** Moves the app clock past the 30-minute limit at once and runs what is then due. */
    private void runOutOfTime() {
        // 31 minutes is one past the 30-minute limit.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        phone.step();
    }

    private void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        phone.step();
    }

    /** The showing dialog on the given screen. */
    private static Dialog dialogOf(Activity owner) {
        // Searches newest first, so the most recent showing dialog of owner wins; its context is a
        // wrapper, so the base context is the one compared; gives null when owner has none.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == owner) return d;
        }
        return null;
    }

    private static String dialogText(Activity owner) {
        Dialog d = dialogOf(owner);
        return d == null ? null : ((TextView) d.findViewById(R.id.sweet_content)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Width of the picture an image cell shows. */
    private static int picture(View cell) {
        Drawable d = cell == null ? null : ((ImageView) cell).getDrawable();
        // Gives 0 for a missing cell or a drawable that is not a bitmap.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : 0;
    }
}
