/*
 * Lists the user's account earnings grouped by month, with a withdraw button that shows the
 * balance. onCreate sets up the list and pull-to-refresh, disables the button and starts a request
 * through CommomConnexter, and pulling down sends the request again. onAPIDataSuccess puts the
 * balance on the button and passes the account to the adapter. GetAsyncTask then groups the
 * revenue items by month off the main thread and hands the groups to the adapter. Each handled
 * outcome of the account request ends in endRefrsh, which hides the spinner and enables the
 * button.
 */
package com.velrarix.activitys.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.adapter.MyAccountAdapter;
import com.velrarix.http.connect.CommomConnexter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.lib.view.Divider;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.MyAccount;
import com.velrarix.model.app.MyAccountForMy;
import com.velrarix.model.app.MyAccountItem;
import com.velrarix.utils.DateTimeUtil;
import com.velrarix.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyAccountActivity extends BaseActivity implements ActivityListener, SwipeRefreshLayout.OnRefreshListener, MyAccountAdapter.Click,View.OnClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @Bind(R.id.tixian)
    TextView tixian;
    @Bind(R.id.root_layout)
    FrameLayout mFrameLayout ;

    private MyAccountAdapter mAdapter;
    private CommomConnexter mConnexter;

    private List<String> monthList;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_account;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("我的账户");
        mConnexter = new CommomConnexter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new Divider(this));
        refreshlayout.setColorSchemeResources(R.color.md_orange_700, R.color.md_red_500,
                R.color.md_indigo_900, R.color.md_green_700);
        refreshlayout.setOnRefreshListener(this);
        mAdapter = new MyAccountAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The button stays disabled until the account arrives. onClick still checks for a null
        // account separately.
        tixian.setEnabled(false);
        // Starts the first load and shows the spinner without a pull gesture.
        setRefreshing();
        tixian.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAPIDataSuccess(String requestTag) {
        if (TextUtils.equals(requestTag, "MyAcccountListRequestTag")) {
            // Reads the account that the connecter holds after this request.
            MyAccount mMyAccount = mConnexter.getMyAccount();
            if (mMyAccount == null) {
                SnackbarUtil.show(toolbar, "数据异常");
                endRefrsh();
            } else {
                tixian.setEnabled(true);
                tixian.setText("提现(当前金额" + mMyAccount.getBalance_total() + "元）");
                mAdapter.setMyAccount(mMyAccount);
                // When there are revenue items, the spinner stays on until GetAsyncTask finishes.
                // When there are none, it stops here.
                List<MyAccountItem> mMyAccounts = mMyAccount.getRevenue();
                if (mMyAccounts != null && mMyAccounts.size() > 0) {
                    new GetAsyncTask(mMyAccounts).execute();
                } else {
                    endRefrsh();
                }
            }
        }
    }


    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        if (TextUtils.equals(requestTag, "MyAcccountListRequestTag")) {
            endRefrsh();
            SnackbarUtil.show(toolbar, error);
        }
    }

    @Override
    public void onRefresh() {
        // The pull gesture already shows the spinner, so this only disables the button and
        // requests again.
        tixian.setEnabled(false);
        mConnexter.sendMyAcccountListRequest();
    }

    private void setRefreshing() {
        tixian.setEnabled(false);
        mConnexter.sendMyAcccountListRequest();
        // This is posted to the layout's queue so that the spinner is switched on after the view
        // is attached, not during onCreate.
        refreshlayout.post(new Runnable() {
            @Override
            public void run() {
                refreshlayout.setRefreshing(true);
            }
        });
    }

    private void endRefrsh() {
        // The button is re-enabled after a failure too. onClick then finds a null account and
        // shows an error instead of opening the withdraw screen.
        tixian.setEnabled(true);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The field is checked because the binder's unbind sets it to null, and this
                // posted task can run after that.
                if (refreshlayout != null) {
                    refreshlayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's list of month groups. The group's visible flag is
        // flipped, then the adapter, the list and the root layout are asked to redraw and lay out
        // again.
        MyAccountForMy mMyAccountForMy = mAdapter.getMyAccouts().get(position);
        if (mMyAccountForMy != null) {
            if (mMyAccountForMy.isVisiable()) {
                mMyAccountForMy.setVisiable(false);
            } else {
                mMyAccountForMy.setVisiable(true);
            }
            mAdapter.notifyDataSetChanged();
            recyclerView.invalidate();
            recyclerView.postInvalidate();
            recyclerView.forceLayout();
            mFrameLayout.invalidate();
            mFrameLayout.postInvalidate();
            mFrameLayout.forceLayout();

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId() ;
        switch (id) {
            case R.id.tixian:
                MyAccount mMyAccount = mConnexter.getMyAccount();
                // No account is loaded when the request failed. Only the exact string "0" counts
                // as a zero balance here.
                if (mMyAccount == null) {
                    SnackbarUtil.show(toolbar, "数据异常");
                } else if (mMyAccount.getBalance_total().equals("0")) {
                    SnackbarUtil.show(toolbar, "当前余额为0无法提现");
                } else {
                    IntentUtils.enterTixianActivity(this);
                }
                break;

        }

    }

    /**
     * Turns the flat revenue list into month groups on a background thread. onPostExecute runs on
     * the main thread and hands the groups to the adapter.
     */
    class GetAsyncTask extends AsyncTask<Void, Void, List<MyAccountForMy>> {
        private List<MyAccountItem> mMyAccounts;

        public GetAsyncTask(List<MyAccountItem> mMyAccountItems) {
            mMyAccounts = mMyAccountItems;
        }

        @Override
        protected List<MyAccountForMy> doInBackground(Void... params) {
            List<MyAccountForMy> mMyAccountForMies = new ArrayList<>();
            String lastMonth = "";
            int size = mMyAccounts.size();
            for (int i = 0; i < size; i++) {
                MyAccountItem mMyAccountItem = mMyAccounts.get(i);
                String time = mMyAccountItem.getCtime();
                // ctime is treated as seconds, and appending "000" makes it milliseconds: "1500"
                // becomes 1500000. A null or non-numeric value makes parseLong throw.
                Date timeDate = new Date(Long.parseLong(time + "000"));
                String month = DateTimeUtil.format("yyyy-MM月", timeDate);
                mMyAccountItem.setMonth(month);
                mMyAccounts.set(i, mMyAccountItem);
                // A new group starts whenever an item's month differs from the previous item's, so
                // groups follow list order. Months A, A, B, A produce the groups A, B, A.
                if (!month.equals(lastMonth)) {
                    MyAccountForMy mMyAccountForMy = new MyAccountForMy();
                    mMyAccountForMy.setMonth(month);
                    mMyAccountForMy.setMyAccountItemList(new ArrayList<MyAccountItem>());
                    lastMonth = month;
                    mMyAccountForMies.add(mMyAccountForMy);
                }
            }
            Log.e("mMyAccountForMies ", mMyAccountForMies.size() + "");
            int s = mMyAccountForMies.size();
            // Each group then collects every item of its month from the whole list. In the A, A,
            // B, A case, both A groups receive all three A items.
            for (int j = 0; j < s; j++) {
                MyAccountForMy mMyAccountForMy = mMyAccountForMies.get(j);
                for (int i = 0; i < size; i++) {
                    MyAccountItem mMyAccountItem = mMyAccounts.get(i);
                    String month = mMyAccountItem.getMonth();
                    String mMonth = mMyAccountForMy.getMonth();
                    if (TextUtils.equals(month, mMonth)) {
                        mMyAccountForMy.getMyAccountItemList().add(mMyAccountItem);
                    }
                }
            }
            return mMyAccountForMies;
        }

        @Override
        protected void onPostExecute(List<MyAccountForMy> result) {
            super.onPostExecute(result);
            // An empty result leaves the adapter unchanged, but the spinner is stopped either way.
            if (result != null && result.size() > 0) {
                mAdapter.setMyAccouts(result);
                mAdapter.setClick(MyAccountActivity.this);
            }
            endRefrsh();
        }
    }
}
