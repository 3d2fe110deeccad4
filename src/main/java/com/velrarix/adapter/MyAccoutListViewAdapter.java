/*
 * Supplies one month's account entries to a ListView. Each row shows the entry's day, its title
 * and its amount prefixed with "+". A score_status of "0" colors the amount with search_text, and
 * any other status uses appMainColor. getView inflates and binds a new row on every call instead
 * of reusing convertView.
 */
package com.velrarix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrarix.R;
import com.velrarix.model.app.MyAccountItem;

import java.util.List;

public class MyAccoutListViewAdapter extends BaseAdapter {

    private List<MyAccountItem> mMyAccountItems;
    private Context mContext;


    public void setMyAccountItems(List<MyAccountItem> myAccountItems) {
        this.mMyAccountItems = myAccountItems;
        notifyDataSetChanged();
    }

    public MyAccoutListViewAdapter(Context mContext) {
        this.mContext = mContext;

    }

    static class ViewHolder {
        @Bind(R.id.dateTv)
        TextView dateTv;
        @Bind(R.id.nameTv)
        TextView nameTv;
        @Bind(R.id.ratingBar)
        AppCompatRatingBar ratingBar;
        @Bind(R.id.numTv)
        TextView numTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        // A null entry list counts as zero rows, so no getView call happens before
        // setMyAccountItems.
        return mMyAccountItems == null ? 0 : mMyAccountItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mMyAccountItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint({"SetTextI18n", "ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, and the new holder is stored as the tag of the newly inflated
        // row.
        View view = View.inflate(mContext, R.layout.item_gridview_myaccout, null);
        ViewHolder mViewHolder = new ViewHolder(view);
        view.setTag(mViewHolder);
        MyAccountItem mAccountItem = mMyAccountItems.get(position);
        mViewHolder.dateTv.setText(mAccountItem.getDay());
        mViewHolder.nameTv.setText(mAccountItem.getTitle());
        // equals is called on the status itself, so every entry needs a non-null score_status.
        if (mAccountItem.getScore_status().equals("0")) {
            mViewHolder.numTv.setTextColor(mContext.getResources().getColor(R.color.search_text));
        } else {
            mViewHolder.numTv.setTextColor(mContext.getResources().getColor(R.color.appMainColor));
        }
        // An amount of "12.5" is shown as "+12.5", whatever the status.
        mViewHolder.numTv.setText("+" + mAccountItem.getMoney());
        return view;
    }
}
