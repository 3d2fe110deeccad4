package com.velrarix;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrarix.Config.Constant;
import com.velrarix.activitys.MainActivity;
import com.velrarix.activitys.loginreggister.AddUseInfoActivity;
import com.velrarix.activitys.menu.EditInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Completing and editing the profile, with pictures from the album and the camera. */
public class ProfileTest extends ServerTestBase {

    @Test
    public void completeProfileWithAlbumAvatarAndCameraIdPhoto() throws Exception {
        logIn(activatedUser("13800000101", false));
        phone.launch(AddUseInfoActivity.class);
        pickPicture(R.id.userAvatarline, false);
        pickPicture(R.id.identyfyLine, true);
        phone.type(R.id.nickName, "李老师");
        phone.tap(R.id.mydata_layout_male);
        phone.type(R.id.job, "工程师");
        pickDate(1992, 4, 17);
        phone.tap(R.id.ok);
        await(() -> phone.front() instanceof MainActivity);

        JsonObject user = api("UserLogin", "mobile", "13800000101", "pwd", "secret1").getAsJsonObject();
        assertEquals("1", user.get("is_perfect").getAsString());
        assertEquals("李老师", user.get("nickname").getAsString());
        assertEquals("1", user.get("sex").getAsString());
        assertEquals("工程师", user.get("occupation").getAsString());
        assertEquals("1992年05月17日 ", user.get("birth_date").getAsString());
        Bitmap avatar = download(user.get("avatar").getAsString());
        assertEquals(avatar.getWidth(), avatar.getHeight());
    }

    @Test
    public void editProfileAndSeeItOnReopenKeepingAnUntouchedFemale() throws Exception {
        logIn(activatedUser("13800000201", true));
        phone.launch(MainActivity.class);
        // Saved without touching the sex, the female user stays female.
        phone.launch(EditInfoActivity.class);
        phone.tap(R.id.ok);
        await(() -> phone.front() instanceof MainActivity);
        JsonObject saved = api("UserLogin", "mobile", "13800000201", "pwd", "secret1").getAsJsonObject();
        assertEquals("2", saved.get("sex").getAsString());

        phone.launch(EditInfoActivity.class);
        pickPicture(R.id.userAvatarline, true);
        phone.type(R.id.nickName, "王老师");
        phone.tap(R.id.male_img);
        pickDate(1985, 11, 3);
        phone.tap(R.id.ok);
        await(() -> phone.front() instanceof MainActivity);

        EditInfoActivity reopened = (EditInfoActivity) phone.launch(EditInfoActivity.class);
        assertEquals("王老师", ((TextView) reopened.findViewById(R.id.nickName)).getText().toString());
        assertEquals("1985年12月03日", ((TextView) reopened.findViewById(R.id.birthday)).getText().toString());
        assertEquals(R.drawable.gender_check, shadowOf(((ImageView) reopened.findViewById(R.id.male_img)).getDrawable()).getCreatedFromResId());
        String avatar = api("UserLogin", "mobile", "13800000201", "pwd", "secret1").getAsJsonObject().get("avatar").getAsString();
        assertNotEquals(saved.get("avatar").getAsString(), avatar);
        Bitmap bitmap = download(avatar);
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
    }

    @Test
    public void failedUploadTakesDownTheProgressDialog() throws Exception {
        logIn(activatedUser("13800000301", false));
        phone.launch(AddUseInfoActivity.class);
        Constant.BASE_URL = Constant.BASE_URL.replace("/api/", "/down/");
        pickPicture(R.id.userAvatarline, false);
        assertEquals("网络连接失败，请稍后重试", snackbar());
        phone.launch(EditInfoActivity.class);
        pickPicture(R.id.userAvatarline, false);
        assertEquals("网络连接失败，请稍后重试", snackbar());
    }

    /**
     * Taps the line that opens the picture popup, chooses the album or the camera, hands back a
     * 40x30 JPEG as that app's result, and waits for the upload to end.
     */
    private void pickPicture(int line, boolean camera) throws Exception {
        mediaStore();
        phone.tap(line);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(camera ? R.id.popup_second : R.id.popup_first).performClick();
        phone.step();
        ShadowActivity getPic = shadowOf(phone.front());
        getPic.getNextStartedActivity();
        Intent request = getPic.getNextStartedActivityForResult().intent;
        Intent result = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
            jpeg(new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        } else {
            result = new Intent().setData(Uri.fromFile(jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg"))));
        }
        getPic.receiveResult(request, Activity.RESULT_OK, result);
        phone.step();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the birthday picker, sets the date (month from 0) and confirms it. */
    private void pickDate(int year, int month, int day) {
        phone.tap(R.id.birth_line);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.step();
    }

    private Bitmap download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
