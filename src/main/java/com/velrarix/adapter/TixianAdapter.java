/*
 * Shows a total price header, a list of bank cards and a footer for adding a card in one
 * RecyclerView. setCardDetail supplies the price and the card list together; nothing is shown
 * until it has been called. Position 0 is the header, positions 1 to n are the n cards and
 * position n+1 is the footer. Taps on a card and on the footer go through Click, which must be set
 * first because the listeners call mClick directly.
 */
package com.velrarix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrarix.R;
import com.velrarix.model.app.MyCard;
import com.velrarix.model.app.MyCardDetail;

import java.util.List;

public class TixianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types produced by getItemViewType and inflated in onCreateViewHolder.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int FOOTER = 2;
    public Click mClick;
    private List<MyCard> mMyCardList;
    private MyCardDetail mCardDetail;
    private Context context;

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }

    /**
     * onItemClick receives the card's 0-based index in the card list; onBootClick receives the
     * footer's adapter position.
     */
    public interface Click {
        void onItemClick(int position);

        void onBootClick(int position);
    }

    public TixianAdapter(Context mContext) {
        context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == HEADER) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_tixian, parent, false);
            holder = new ViewHeader(mView);
        } else if (viewType == ITEM) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tixian, parent, false);
            holder = new ViewHolder(mView);
        } else if (viewType == FOOTER) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_tixian, parent, false);
            holder = new ViewFooter(mView);
        } else {
            // Only reached for a view type outside HEADER, ITEM and FOOTER, which getItemViewType
            // never returns.
            throw new RuntimeException("Could not inflate layout 找不到这个布局，骚年你还嫩，去检查检查吧");
        }

        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHeader) {
            if (position == 0) {
                ((ViewHeader) holder).totalPrice.setText(mCardDetail.getPrice());
            }
        } else if (holder instanceof ViewHolder) {
            // Card rows occupy positions 1 through size, so the header and footer positions are
            // excluded here.
            if (position > 0 && position < mMyCardList.size() + 1) {
                // Converts the adapter position to a list index: with three cards, row 3 reads
                // card index 2.
                final int p = position - 1;
                MyCard mMyCard = mMyCardList.get(p);
                ((ViewHolder) holder).bankname.setText(mMyCard.getBank() + mMyCard.getBank_name());
                String bankNum = mMyCard.getBank_card_number();

                ((ViewHolder) holder).banknum.setText(getBankCard(bankNum));
                ((ViewHolder) holder).name.setText(mMyCard.getName());

                // Status "1" marks the card with the check drawable; any other value, or null,
                // shows the unchecked one.
                if (TextUtils.equals(mMyCard.getStatus(), "1"))
                    ((ViewHolder) holder).checkTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                else
                    ((ViewHolder) holder).checkTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClick.onItemClick(p);
                    }
                });
            }

        } else if (holder instanceof ViewFooter) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer reports its adapter position, not a card index: with three cards
                    // that is 4.
                    mClick.onBootClick(position);
                }
            });
        }
    }

    // Groups the card number into blocks of four digits separated by spaces
    private String getBankCard(String mBankCard) {
        // Every full run of four characters gets a space after it, so "12345678" becomes "1234
        // 5678 " with a trailing space, and "123456" becomes "1234 56".
        return mBankCard.replaceAll("(.{4})", "$1 ");
    }


    @Override
    public int getItemCount() {
        int totalCount;

        // Zero rows before the detail is set; otherwise header plus footer plus one row per card,
        // so three cards give five rows and no card list gives two.
        if (mCardDetail == null)
            totalCount = 0;
        else {
            if (mMyCardList == null)
                totalCount = 2;
            else
                totalCount = mMyCardList.size() + 2;
        }

        return totalCount;
    }


    @Override
    public int getItemViewType(int position) {
        // With cards, 0 is the header, 1 to size are cards and anything after is the footer (three
        // cards: row 4 is the footer). With no cards only the header and footer rows exist.
        if (mMyCardList != null && mMyCardList.size() > 0) {
            if (position == 0)
                return HEADER;
            else if (position >= mMyCardList.size() + 1)
                return FOOTER;
            else return ITEM;
        } else {
            if (position == 0)
                return HEADER;
            else
                return FOOTER;
        }
    }


    public List<MyCard> getMyCardList() {
        return mMyCardList;
    }

    /**
     * Replaces just the card list; a later setCardDetail overwrites it with the detail's own list.
     */
    public void setMyCardList(List<MyCard> mMyCardList) {
        this.mMyCardList = mMyCardList;
        notifyDataSetChanged();
    }

    public MyCardDetail getCardDetail() {
        return mCardDetail;
    }

    public void setCardDetail(MyCardDetail mCardDetail) {
        this.mCardDetail = mCardDetail;
        // The card list is taken from the detail, replacing any list set earlier through
        // setMyCardList.
        this.mMyCardList = mCardDetail.getBank();
        notifyDataSetChanged();
    }


    static class ViewHeader extends RecyclerView.ViewHolder {

        @Bind(R.id.total_price)
        TextView totalPrice;

        ViewHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.bankname)
        TextView bankname;
        @Bind(R.id.banknum)
        TextView banknum;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.checkTv)
        TextView checkTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.add_card)
        TextView addCard;

        ViewFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
