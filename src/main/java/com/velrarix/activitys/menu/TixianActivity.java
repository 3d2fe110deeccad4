/*
 * Withdrawal screen that loads the account detail (amount and bank cards), lets the user pick a
 * default card, and submits a withdrawal to that card. Every request goes through mConnexter,
 * which reports back by tag to onAPIDataSuccess or onAPIDataFailure. The detail response fills the
 * adapter and sets price, mMyCardList and defaultCard, and the button handler reads all three. The
 * button is disabled while a detail request is in flight and enabled again in endRefrsh. A
 * successful submit opens the result screen with the price and card.
 */
package com.velrarix.activitys.menu;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.App;
import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.adapter.TixianAdapter;
import com.velrarix.http.connect.CommomConnexter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.MyCard;
import com.velrarix.model.app.MyCardDetail;
import com.velrarix.utils.IntentUtils;
import com.velrarix.view.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现页面
 */
public class TixianActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ActivityListener, TixianAdapter.Click, View.OnClickListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @Bind(R.id.tixian)
    TextView tixian;

    private TixianAdapter mAdapter;
    private CommomConnexter mConnexter;
    private List<MyCard> mMyCardList = new ArrayList<>();
    /**
     * Card the withdrawal goes to, set by the detail response's card with status "1" or by tapping
     * a row; a reload that finds no such card keeps the earlier value.
     */
    private MyCard defaultCard;
    /**
     * Amount string from the last detail response, parsed only when the button is pressed and
     * passed on unparsed to submit and the result screen.
     */
    private String price;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tixian;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers itself so TixianResultActivity can close it by class name.
        App.getInstance().addActivity(getActivity());
        title.setText("提现");
        mConnexter = new CommomConnexter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        refreshlayout.setColorSchemeResources(R.color.md_orange_700, R.color.md_red_500, R.color.md_indigo_900, R.color.md_green_700);
        refreshlayout.setOnRefreshListener(this);
        mAdapter = new TixianAdapter(this);
        mAdapter.setClick(this);
        recyclerView.setAdapter(mAdapter);
        // Sends the first detail request and shows the spinner without waiting for a pull.
        setRefreshing();
        tixian.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, for example after the add-card screen opened by
        // onBootClick, so cards and amount are current.
        onRefresh();
    }

    /**
     * Pull-to-refresh callback; the layout already shows its own spinner, so this only disables
     * the button and sends the request.
     */
    @Override
    public void onRefresh() {
        tixian.setEnabled(false);
        mConnexter.sendMyAccountDetailRequest();
    }

    private void setRefreshing() {
        tixian.setEnabled(false);
        mConnexter.sendMyAccountDetailRequest();
        // Posted to the layout's queue so the spinner is turned on after the layout is attached; a
        // direct call this early in onCreate may not show it.
        refreshlayout.post(new Runnable() {
            @Override
            public void run() {
                refreshlayout.setRefreshing(true);
            }
        });
    }

    /**
     * The button is enabled at once, but the spinner is hidden on a later pass of this thread's
     * looper.
     */
    private void endRefrsh() {
        tixian.setEnabled(true);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Guards against unbind having cleared the field before the posted runnable runs.
                if (refreshlayout != null) {
                    refreshlayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        if (TextUtils.equals(requestTag, "MyAccountDetailRequestTag")) {
            MyCardDetail mMyCardDetail = mConnexter.getMyCardDetail();
            if (mMyCardDetail != null) {
                mAdapter.setCardDetail(mMyCardDetail);
                // Read back from the adapter, which holds the detail just set.
                price = mAdapter.getCardDetail().getPrice();
                endRefrsh();
                mMyCardList = mMyCardDetail.getBank();
                // the card with status "1" is the default one; getBank() can return null
                if (mMyCardList != null) {
                    for (MyCard mMyCard : mMyCardList) {
                        if (TextUtils.equals(mMyCard.getStatus(), "1")) {
                            defaultCard = mMyCard;
                            // Stops at the first match, so if several cards have status "1" the
                            // first one in the list wins.
                            break;
                        }
                    }
                }
            } else {
                // A success with no parsed detail is shown as a data error and still ends the
                // refresh.
                SnackbarUtil.show(toolbar, "数据异常");
                endRefrsh();
            }
        } else if (TextUtils.equals(requestTag, "MyAccountChooseRequestTag"))

        {
            // The server now holds a new default, so a full reload shows the spinner and re-reads
            // every card's status.
            SnackbarUtil.show(toolbar, "成功设为默认银行卡");
            setRefreshing();
        } else if (TextUtils.equals("MyAccountSubmitRequestTag", requestTag)) {
            Toaster.showToast("提现成功");
            IntentUtils.enterTixianResultActivity(this, price, defaultCard);
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        // A failed detail load only ends the spinner and enables the button, leaving the last
        // loaded data in place.
        if (TextUtils.equals(requestTag, "MyAccountDetailRequestTag")) {
            endRefrsh();
        } else if (TextUtils.equals(requestTag, "MyAccountChooseRequestTag")) {
            SnackbarUtil.show(toolbar, "设为默认银行卡失败");
        } else if (TextUtils.equals("MyAccountSubmitRequestTag", requestTag)) {
            SnackbarUtil.show(toolbar, error);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The tapped card becomes the target before the server answers, so it stays the target
        // even if the choose request fails.
        defaultCard = mAdapter.getMyCardList().get(position);
        mConnexter.sendMyAccountChooseRequest(defaultCard.getId());
    }

    @Override
    public void onBootClick(int position) {
        // Ignores position and opens the add-card screen.
        IntentUtils.enterAddCardActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tixian:
                // mMyCardList comes straight from the last detail response, so null or empty means
                // the account has no bank cards.
                if (mMyCardList == null || mMyCardList.size() == 0) {
                    SnackbarUtil.show(toolbar, "请先添加银行卡");
                } else if (mAdapter != null && mAdapter.getCardDetail() != null && mAdapter.getMyCardList() != null && mAdapter.getMyCardList().size() > 0) {
                    int priceInt = 0;
                    try {
                        // Only a whole number passes: "100" gives 100 and goes on, while "12.50"
                        // or a null price throws, leaves 0 and is shown as too little to withdraw.
                        priceInt = Integer.parseInt(price);
                    } catch (RuntimeException e) {
                    }
                    if (priceInt <= 0) {
                        SnackbarUtil.show(toolbar, "金额不足，无法提现");
                    } else if (defaultCard == null) {
                        // No card is the default yet and none was tapped.
                        SnackbarUtil.show(toolbar, "请选择提现银行卡");
                    } else {
                        // Sends the unparsed price string, not priceInt.
                        mConnexter.sendMyAccountSubmitRequest(defaultCard.getId(), price);
                    }
                }
                break;
        }
    }
}
