/*
 * Shows the choice between logging in and registering, with each button opening its own screen
 * through IntentUtils. The click wiring comes from the @OnClick methods.
 */
package com.velrarix.activitys.loginreggister;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.utils.IntentUtils;

public class LoginRegActivity extends BaseActivity {


    @Bind(R.id.loginBtn)
    TextView loginBtn;
    @Bind(R.id.regBtn)
    TextView regBtn;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_reg;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers itself with App, so that LoginActivity can close it by class name through
        // App.closeActivityByClassName after a successful login.
        App.getInstance().addActivity(getActivity());
    }

    @OnClick(R.id.loginBtn)
    void loginBtn() {
        IntentUtils.enterLoginActivity(this);
    }

    @OnClick(R.id.regBtn)
    void regBtn() {
        IntentUtils.enterRegisteActivity(this);
    }
}
