/*
 * Changes the account password after checking a three-field form. onClick checks the old password,
 * the new one and its repeat in that order, marking the first field that fails and stopping there.
 * Once all three pass, it sends them through UserConnecter. Both callbacks react only to the
 * edit-password tag. Success shows a toast and closes the screen, and failure toasts the server
 * error and empties all three fields.
 */
package com.velrarix.activitys.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.listener.ActivityListener;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener, ActivityListener {

    private UserConnecter mUserConnecter;

    @Bind(R.id.oldPwdEt)
    EditText oldPwdEt;
    @Bind(R.id.oldPwdInput)
    TextInputLayout oldPwdInput;
    @Bind(R.id.newPwdEt)
    EditText newPwdEt;
    @Bind(R.id.newPwdInput)
    TextInputLayout newPwdInput;
    @Bind(R.id.newPwdAgainEt)
    EditText newPwdAgainEt;
    @Bind(R.id.newPwdAgainInput)
    TextInputLayout newPwdAgainInput;
    @Bind(R.id.ok)
    TextView ok;

    public ModifyPwdActivity() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserConnecter = new UserConnecter(this, this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // All three values are trimmed, so surrounding spaces are never sent and a value
                // of only spaces counts as empty.
                String oldPwd = oldPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    oldPwdInput.setError("请填写旧密码");
                    return;
                } else {
                    oldPwdInput.setError(null);
                }

                String newPwd = newPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    newPwdInput.setError("请填写新密码");
                    return;
                } else if (newPwd.length() > 16) {
                    newPwdInput.setError("密码长度不能超过16位");
                    return;
                } else {
                    newPwdInput.setError(null);
                }

                String newPwdAgain = newPwdAgainEt.getText().toString().trim();
                if (TextUtils.isEmpty(newPwdAgain)) {
                    newPwdAgainInput.setError("请填确认密码");
                    return;
                }

                // A mismatch marks both new-password fields, e.g. abc123 and abc124 fail here even
                // though each passed on its own; errors are cleared only on the path that sends
                // the request.
                if (!TextUtils.equals(newPwd, newPwdAgain)) {
                    newPwdAgainInput.setError("两次输入的密码不一致");
                    newPwdInput.setError("密码不一致");
                    return;
                } else {
                    newPwdAgainInput.setError(null);
                    newPwdInput.setError(null);
                    mUserConnecter.sendEditPwdRequest(oldPwd, newPwd, newPwdAgain);
                }
                break;
        }
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        // equals is called on requestTag itself, so a null tag would throw here.
        if (requestTag.equals("EditPwdRequestTag")) {
            Toast.makeText(ModifyPwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }


    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        if (requestTag.equals("EditPwdRequestTag")) {
            Toast.makeText(ModifyPwdActivity.this, error, Toast.LENGTH_SHORT).show();
            // After a failure the whole form is emptied, so the user must type all three passwords
            // again.
            oldPwdEt.setText("");
            newPwdEt.setText("");
            newPwdAgainEt.setText("");
        }
    }
}
