/*
 * Logs in a new user, opens the subject list and confirms its dialog, then picks a grade row and a
 * subject cell. Answers are chosen by looking up the shown question title in the answer keys read
 * from stubs/server/data.json. The helpers row, chooseSubject and answer scroll each RecyclerView
 * so the target row is bound before it is touched. They call phone.step after every click so its
 * effects land before the next assert.
 */
package com.velrarix;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.StandInWXAPI;
import com.velrarix.Config.Constant;
import com.velrarix.activitys.loginreggister.SubjectExamResultActivity;
import com.velrarix.activitys.loginreggister.SubjectsExamActivity;
import com.velrarix.activitys.loginreggister.SubjectsExamingActivity;
import com.velrarix.adapter.SubjectTestingAdapter;
import com.velrarix.cache.UserCache;
import com.velrarix.model.app.SubjectExam;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subject assessment and its result screen, driven through the screens. */
public class AssessmentTest extends ServerTestBase {

    @Test
    public void chooseSubjectAnswerAndSubmit() throws Exception {
        logIn(register("13800000031"));
        phone.launch(SubjectsExamActivity.class);
        phone.tap(R.id.sweet_confirm);
        // Grade names appear only once the subject list request has returned.
        await(() -> phone.screen().contains("初中"));
        assertTrue(phone.screen().contains("高中"));
        // Grade row 0, subject cell 1.
        chooseSubject(0, 1);
        await(() -> phone.front() instanceof SubjectsExamingActivity && phone.screen().contains("确认后开始做题"));
        assertEquals("数学", text(R.id.title));
        // The exam has five questions, so the counter starts at 1/5.
        assertEquals("1/5", text(R.id.page));
        phone.tap(R.id.sweet_confirm); // starts the 30-minute clock

        answer(true);
        assertEquals("2/5", text(R.id.page));
        // The asserts fix that after one right answer out of five the screen shows 1 right and 4
        // wrong.
        assertEquals("1", text(R.id.rightNum));
        assertEquals("4", text(R.id.errorNum));
        // Four more right answers finish all five, which brings up the completion dialog.
        for (int i = 0; i < 4; i++) answer(true);
        assertTrue(phone.screen().contains("恭喜你，题目做完啦"));
        phone.tap(R.id.sweet_confirm);
        await(() -> phone.front() instanceof SubjectExamResultActivity && !text(R.id.resultGrade).isEmpty());
        // Five right out of five gives 100.
        assertEquals("100", text(R.id.resultGrade));
    }

    @Test
    public void resultShowsFailThenPassAndSharesToWeChat() throws Exception {
        logIn(register("13800000041"));
        phone.launch(SubjectsExamActivity.class);
        phone.tap(R.id.sweet_confirm);
        takeExam(false);
        assertEquals("很遗憾，没有通过", text(R.id.resultContent));
        assertEquals("0", text(R.id.resultGrade));
        // A failed result hides the share button.
        assertEquals(View.GONE, phone.view(R.id.shareBtn).getVisibility());
        phone.tap(R.id.nextBtn); // 再试一次
        // The retry returns to the list after a delay, so the clock is moved 300 ms before
        // checking.
        phone.advance(Duration.ofMillis(300));
        assertTrue(phone.front() instanceof SubjectsExamActivity);

        takeExam(true);
        assertEquals("恭喜，通过啦", text(R.id.resultContent));
        assertEquals("100", text(R.id.resultGrade));
        // Passing marks the cached user as activated with "1".
        assertEquals("1", UserCache.getInstance().getcurrentUser().getIsActivation());
        phone.tap(R.id.shareBtn);
        // Robolectric keeps the latest popup window shown; popup_second is its second choice.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.popup_second).performClick(); // 分享到朋友圈
        // lastReq holds the last request sent; the timeline scene and score=100 in the link show
        // that the second choice was taken.
        SendMessageToWX.Req req = (SendMessageToWX.Req) StandInWXAPI.lastReq;
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject.webpageUrl.endsWith("/share/exam?tuid=1&score=100"));
    }

    @Test
    public void subjectListReloadsAfterAFailedRequest() throws Exception {
        logIn(register("13800000051"));
        String api = Constant.BASE_URL;
        // Swapping /api/ for /down/ in the static BASE_URL makes the list request fail; it is put
        // back before the reload.
        Constant.BASE_URL = api.replace("/api/", "/down/");
        phone.launch(SubjectsExamActivity.class);
        phone.tap(R.id.sweet_confirm);
        await(() -> "网络连接失败，请稍后重试".equals(snackbar()));
        Constant.BASE_URL = api;
        ((SwipeRefreshLayout.OnRefreshListener) phone.front()).onRefresh();
        await(() -> phone.screen().contains("初中"));
    }

    @Test
    public void subjectWithoutQuestionsAndAFifthOptionShowWithoutCrashing() throws Exception {
        logIn(register("13800000061"));
        phone.launch(SubjectsExamActivity.class);
        phone.tap(R.id.sweet_confirm);
        await(() -> phone.screen().contains("高中"));
        // Grade row 2, subject cell 2; the snackbar covers a subject with an empty question bank.
        chooseSubject(2, 2); // 物理 has no questions yet
        await(() -> "暂无试题".equals(snackbar()));

        // A hand-made exam with five options is put straight on the adapter.
        RecyclerView questions = (RecyclerView) phone.view(R.id.recyclerView);
        ((SubjectTestingAdapter) questions.getAdapter()).setSubjectExam(new Gson().fromJson("{title:{title:'q',imgUrl:''},"
                + "options:{title:['1','2','3','4','5'],imgUrl:['','','','','']}}", SubjectExam.class));
        // Row 0 is the question, so row 5 is the fifth option; its check image must have no
        // drawable.
        assertNull(((ImageView) row(R.id.recyclerView, 5).findViewById(R.id.checkA)).getDrawable());
    }

    /** From the subject list: picks the first subject, answers all five questions and submits. */
    private void takeExam(boolean right) {
        // Waits until the list is loaded; "小学" is the grade shown in row 0.
        await(() -> phone.screen().contains("小学"));
        chooseSubject(0, 0);
        await(() -> phone.front() instanceof SubjectsExamingActivity && phone.screen().contains("确认后开始做题"));
        phone.tap(R.id.sweet_confirm);
        for (int i = 0; i < 5; i++) answer(right);
        phone.tap(R.id.sweet_confirm);
        await(() -> phone.front() instanceof SubjectExamResultActivity && !text(R.id.resultGrade).isEmpty());
    }

    private void chooseSubject(int grade, int subject) {
        // Subject cells are a GridView inside each grade row; performItemClick with a freshly made
        // cell fires the grid's click listener.
        GridView grid = row(R.id.recyclerview, grade).findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(subject, null, grid), subject, subject);
        phone.step();
    }

    /** Taps the key of the question shown, or the option after it. */
    private void answer(boolean right) {
        // The question text carries a prefix up to '、', which is cut off before the lookup.
        String question = ((TextView) row(R.id.recyclerView, 0).findViewById(R.id.examQuestion)).getText().toString();
        // The key letters a to d map to options 0 to 3; indexOf gives -1 if the key is missing.
        int option = "abcd".indexOf(keys().get(question.substring(question.indexOf('、') + 1)));
        // A wrong answer takes the next option and wraps d to a. For example, key "c" gives option
        // 2, and answering wrong gives option 3.
        if (!right) option = (option + 1) % 4;
        // Row 0 is the question, so option n is row n+1.
        row(R.id.recyclerView, option + 1).findViewById(R.id.checkA).performClick();
        phone.step();
    }

    private View row(int list, int position) {
        RecyclerView rv = (RecyclerView) phone.front().findViewById(list);
        rv.scrollToPosition(position); // the screen is small
        phone.step();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which is why
        // the scroll and step come first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Question title to answer key, from the stand-in's question bank. */
    private static Map<String, String> keys() {
        Map<String, String> keys = new HashMap<>();
        // The path is relative, so the tests must run with the module directory as the working
        // directory.
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/data.json"))) {
            for (JsonElement g : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("grades"))
                for (JsonElement s : g.getAsJsonObject().getAsJsonArray("subject"))
                    for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                        JsonObject o = q.getAsJsonObject();
                        // Questions are keyed by title text, so if two titles match, the later
                        // answer wins.
                        keys.put(o.getAsJsonObject("title").get("title").getAsString(), o.get("answer").getAsString());
                    }
        } catch (Exception e) {
            // Any read error or unexpected JSON shape fails the test at once.
            throw new IllegalStateException(e);
        }
        return keys;
    }
}
