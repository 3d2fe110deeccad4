/*
 * Shows the finished screen: the price from the intent is put into a reward sentence and set on
 * priceTv. The homework and submit screens are then passed by class name to App to be closed.
 */
package com.velrarix.activitys.dohomewk;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;

public class DoHwResultActivity extends BaseNoSwipeActivity {
    @Bind(R.id.price)
    TextView priceTv;
    private String price;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_do_hw;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("完成");
        // A missing extra leaves price null, and string concatenation then prints it as "null".
        price = getIntent().getStringExtra("price");
        String priceStr = "获得 " + price + "元报酬，待家长评价后3天转入到您的账户当中";
        Spannable WordtoSpan = new SpannableString(priceStr);
        // The three spans cover 0 to 2, 2 to 4 and 4 to the end, so the whole sentence is set to
        // an absolute size of 35 px.
        WordtoSpan.setSpan(new AbsoluteSizeSpan(35), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(35), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(35), 4, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
        // These are class names of activities that the App instance is asked to close;
        // DoHomeWorkActivity registers itself with App.addActivity in onCreate.
        App.getInstance().closeActivityByClassName(new String[]{DoHomeWorkActivity.class.getName(), SubmitHwActivity.class.getName()});
    }

}
