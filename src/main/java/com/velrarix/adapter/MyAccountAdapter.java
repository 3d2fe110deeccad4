/*
 * Feeds a RecyclerView with one header of totals from MyAccount at position 0, followed by one row
 * for each MyAccountForMy month. Every month row sits one position below its list index. A month
 * whose isVisiable flag is true shows its entries in a nested list, backed by a freshly made
 * MyAccoutListViewAdapter. Tapping a row's arrow reports the month's list index to the Click
 * callback.
 */
package com.velrarix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrarix.R;
import com.velrarix.lib.view.NoScrollListView;
import com.velrarix.model.app.MyAccount;
import com.velrarix.model.app.MyAccountForMy;

import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Must be set through setClick before any arrow is tapped, because the arrow handler calls it
     * without a null check.
     */
    public Click mClick;
    private List<MyAccountForMy> myAccouts;
    private MyAccount myAccount;
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final static int HEADER = 0;
    private final static int ITEM = 1;

    public MyAccountAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == HEADER) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_myaccount, parent, false);
            return new ViewHeader(mView);
        } else if (viewType == ITEM) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myaccout, parent, false);
            return new ViewHolder(mView);
        } else {
            // Reached only for view types other than HEADER and ITEM, which getItemViewType never
            // returns.
            throw new RuntimeException("Could not inflate layout 找不到这个布局，骚年你还嫩，去检查检查吧");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHeader) {
            // myAccount is non-null here because getItemCount reports 0 rows while it is null.
            if (position == 0) {
                ((ViewHeader) holder).totalIn.setText(myAccount.getTotalrevenue());
                ((ViewHeader) holder).totalOut.setText(myAccount.getWithdraw_cash_total());
            }
        } else if (holder instanceof ViewHolder) {
            if (position > 0) {
                // Converts the adapter position to a list index: position 3 reads month index 2,
                // and the arrow click reports that same index.
                final int p = position - 1;
                MyAccountForMy monthAccount = this.myAccouts.get(p);//保证position=1的值从list开始
                ((ViewHolder) holder).monthTv.setText(monthAccount.getMonth());

                if (monthAccount.isVisiable()) {
                    ((ViewHolder) holder).mListView.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).expendIv.setImageResource(R.drawable.arrow_up);
                    // A new inner adapter is built on every bind of an expanded month, and it is
                    // filled with that month's entries.
                    MyAccoutListViewAdapter adapter = new MyAccoutListViewAdapter(this.context);
                    adapter.setMyAccountItems(monthAccount.getMyAccountItemList());
                    ((ViewHolder) holder).mListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    ((ViewHolder) holder).mListView.setVisibility(View.GONE);
                    ((ViewHolder) holder).expendIv.setImageResource(R.drawable.arrow_down);
                    // Collapsed month: the nested list is hidden and the arrow points down.
                    holder.itemView.postInvalidate();
                }

                ((ViewHolder) holder).expendIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // p is captured per bind, so the callback receives the month's list index
                        // rather than the adapter position.
                        mClick.onItemClick(p);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // With no MyAccount the count is 0, even when months are set. With a header but no month
        // list it is 1. Otherwise it is the month count plus one, so 4 months give 5 rows.
        if (this.myAccount == null) {
            return 0;
        } else if (this.myAccouts == null) {
            return 1;
        }
        return this.myAccouts.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.monthTv)
        TextView monthTv;
        @Bind(R.id.expendIv)
        ImageView expendIv;
        @Bind(R.id.gridview)
        NoScrollListView mListView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.total_in)
        TextView totalIn;
        @Bind(R.id.total_out)
        TextView totalOut;

        ViewHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER;
        }
        return ITEM;
    }

    public List<MyAccountForMy> getMyAccouts() {
        return this.myAccouts;
    }

    /**
     * Replaces the month list and redraws every row.
     */
    public void setMyAccouts(List<MyAccountForMy> myAccouts) {
        this.myAccouts = myAccouts;
        notifyDataSetChanged();
    }

    public MyAccount getMyAccount() {
        return this.myAccount;

    }

    /**
     * Replaces the totals and refreshes only position 0, the header.
     */
    public void setMyAccount(MyAccount myAccount) {
        this.myAccount = myAccount;
        notifyItemChanged(0);
    }


    public interface Click {
        void onItemClick(int position);
    }

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }

}
