/*
 * Confirmation screen after a withdrawal that reads the amount and card from the intent extras
 * "price" and "myCard" and shows them with a check mark. It also shows a service number. OK closes
 * this screen together with the withdrawal screen, and tapping the number opens the dialer.
 */
package com.velrarix.activitys.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.cache.CommonCache;
import com.velrarix.model.app.AppInfo;
import com.velrarix.model.app.MyCard;

/**
 * 提现成功
 */
public class TixianResultActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tixianTip)
    TextView tixianTip;
    @Bind(R.id.resultImg)
    ImageView resultImg;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.checkTv)
    TextView checkTv;
    @Bind(R.id.bankname)
    TextView bankname;
    @Bind(R.id.banknum)
    TextView banknum;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.kefuTv)
    TextView kefuTv;

    /**
     * Fallback service number, replaced by the cached app info's tel when both exist.
     */
    private String tel = "400-000-0000";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tixian_result;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("提现");
        tixianTip.setText("已提现");
        String price = getIntent().getStringExtra("price");
        MyCard mMyCard = getIntent().getParcelableExtra("myCard");
        // Without both extras only the title and tip are shown, and neither OK nor the service
        // number responds to taps.
        if (price != null && mMyCard != null) {
            totalPrice.setText(price);
            resultImg.setVisibility(View.VISIBLE);
            checkTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
            // Bank and bank name are joined with no separator.
            bankname.setText(mMyCard.getBank() + mMyCard.getBank_name());
            banknum.setText(mMyCard.getBank_card_number());
            name.setText(mMyCard.getName());
            ok.setOnClickListener(this);
            AppInfo mAppInfo = CommonCache.getInstance().getAppInfo();
            if (mAppInfo != null) {
                String appTel = mAppInfo.getTel();
                if (appTel != null) {
                    tel = appTel;
                }
                // With no cached app info, kefuTv keeps its layout text, while a tap still dials
                // this fallback tel.
                kefuTv.setText(tel);
            }
            kefuTv.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // TixianActivity registered itself with App in its onCreate, so closing it by
                // class name keeps back from returning to the withdrawal form.
                App.getInstance().closeActivityByClassName(new String[]{TixianActivity.class.getName()});
                finish();
                break;
            case R.id.kefuTv:
                // ACTION_DIAL only fills in the dialer and needs no call permission; the user
                // still starts the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
