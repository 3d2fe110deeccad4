/*
 * Shows the About screen: app name, company name and a version line. The layout comes from
 * getLayoutResource, and onCreate fills the views through initView only after super.onCreate has
 * run. Name and company are read from the cached app info, and each falls back to a fixed default
 * when its value is null. The version line is set whether or not that info exists.
 */
package com.velrarix.activitys.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.cache.CommonCache;
import com.velrarix.model.app.AppInfo;
import com.velrarix.utils.GlobalUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.imageIvId)
    ImageView imageIvId;
    @Bind(R.id.nameTvId)
    TextView nameTvId;
    @Bind(R.id.versionTvId)
    TextView versionTvId;
    @Bind(R.id.companyname)
    TextView companyname;

    public AboutActivity() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }


    @SuppressLint("SetTextI18n")
    private void initView() {
           //设置版本号
        AppInfo mAppInfo= CommonCache.getInstance().getAppInfo();
        // With no cached app info, the name and company views keep whatever text the layout gives
        // them; only the version is filled in.
        if (mAppInfo != null){
            String  appName =mAppInfo.getAppname();
            String  companyName =mAppInfo.getCompany();
            // The fallback applies only to null, so an empty name from the cache is shown as
            // empty.
            nameTvId.setText(appName == null ? "妈妈查作业" :appName);
            companyname.setText(companyName == null ? "示例公司" : companyName);
        }
        // Prefixes "v" to the version name, e.g. a version name of 1.2.0 is shown as v1.2.0.
        versionTvId.setText("v"+ GlobalUtils.getVersionName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
