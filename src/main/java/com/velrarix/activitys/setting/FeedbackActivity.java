/*
 * Collects up to 200 characters of feedback and sends it from the toolbar menu. A draft is kept in
 * UserCache. onCreate loads it into the text box, and leaving through the toolbar navigation or
 * the back key saves it again via SaveCache. A successful send sets isComment, clears the stored
 * draft and closes the screen. A "relogin" failure opens the login screen instead, and any other
 * failure is shown in a snackbar.
 */
package com.velrarix.activitys.setting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.utils.IntentUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements ActivityListener{

    @Bind(R.id.feedback_et)
    EditText    feedbackEdit;
    @Bind(R.id.length_tv_tip)
    TextView  lenthTipText;

    /**
     * Becomes true only after a successful send; once set, SaveCache stores nothing.
     */
    private boolean isComment=false;
    /**
     * Holds the draft loaded in onCreate, then the trimmed text checked and sent from the menu.
     */
    private String  content;
    private UserConnecter mUserConnecter;

    public FeedbackActivity(){}

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feedback;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            title.setText(R.string.feedback_title);
            mUserConnecter=new UserConnecter(this,this);
            feedbackEdit.setBackgroundColor(Color.WHITE);
            feedbackEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            feedbackEdit.setTextColor(Color.BLACK);
            feedbackEdit.setFocusableInTouchMode(true);
            feedbackEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
            feedbackEdit.setMaxLines(Integer.MAX_VALUE);
            feedbackEdit.setHorizontallyScrolling(false);
            // LengthFilter caps input at 200 characters, the same limit used by the counter and by
            // the send check.
            feedbackEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            feedbackEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the characters left, e.g. 150 typed gives 50; this uses the untrimmed
                    // length, while the colour test below uses the trimmed text.
                    lenthTipText.setText(String.valueOf(200-s.length()));
                    String inputContent=feedbackEdit.getText().toString().trim();
                    if(inputContent.length()>200){
                        lenthTipText.setTextColor(Color.RED);
                    }else{
                        lenthTipText.setTextColor(Color.GRAY);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });
            // Toolbar navigation saves the draft before closing, the same path as the back key in
            // onKeyDown.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveCache();
                    FeedbackActivity.this.finish();
                }
            });
            // A null draft leaves the box empty; any stored text is put back as it was.
            content=UserCache.getInstance().getFeedbackContent();
            if(content!=null){
                feedbackEdit.setText(content);
            }
        }

    @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.menu_feedback, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            // The text is trimmed before the checks, so whitespace alone counts as empty; true is
            // returned only when a request is actually sent, false when a check fails.
            if (id == R.id.feedback) {
                content=feedbackEdit.getText().toString().trim();
                if(content.length()==0){
                    Toast.makeText(this,"反馈内容不能为空",Toast.LENGTH_LONG).show();
                }else if(content.length()>200){
                    Toast.makeText(this,"反馈内容不能超过200字",Toast.LENGTH_LONG).show();
                }else{
                    mUserConnecter.sendFeedbackRequest(content);
                    return true;
                }
                return false;
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Only the first back event (repeat count 0) saves and closes; repeats from a held key
            // go to the default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                SaveCache();
                this.finish();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

    /**
     * Stores the trimmed text as the draft unless a send has succeeded; content.length() >= 0
     * always holds, so an emptied box also replaces an earlier draft.
     */
    private void SaveCache() {
        String content =feedbackEdit.getText().toString().trim();
        if(content.length()>=0&&!isComment){
            UserCache.getInstance().saveFeedback(content);
        }
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        if(TextUtils.equals(requestTag, "FeedbackRequsetTag")){
            // The flag is set before the draft is cleared and the screen finishes, so no later
            // SaveCache call can store the sent text as a draft again.
            isComment=true;
            UserCache.getInstance().reSetFeedbackContent();
            Toast.makeText(this,"提交成功",Toast.LENGTH_LONG).show();
            this.finish();
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // The failure handler ignores requestTag and goes only by the error text.
        if(TextUtils.equals("relogin", error)){
            IntentUtils.enterLoginActivity(this);
            finish();
        }else {
            SnackbarUtil.show(toolbar,error);
        }
    }

}
