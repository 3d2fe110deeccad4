/*
 * Fills a grid with one colored card per subject, showing the subject title. setSubjectList
 * supplies the list and refreshes the grid; getView reuses recycled cells through a ViewHolder
 * stored as the view tag. Each card's background color is drawn from four preset colors.
 */
package com.velrarix.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrarix.R;
import com.velrarix.model.app.Subject;

import java.util.List;
import java.util.Random;

public class SubjectsGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<Subject> mSubjectList;

    /**
     * Four resolved color values, read once from the context in the constructor.
     */
    private int[] colorRes;
    private Random rand = new Random();

    public SubjectsGridViewAdapter(Context mContext) {
        this.mContext = mContext;
        int color1 = ContextCompat.getColor(mContext, R.color.md_teal_a400);
        int color2 = ContextCompat.getColor(mContext, R.color.md_red_500);
        int color3 = ContextCompat.getColor(mContext, R.color.md_yellow_800);
        int color4 = ContextCompat.getColor(mContext, R.color.md_blue_500);
        colorRes = new int[]{color1, color2, color3, color4};
    }

    public void setSubjectList(List<Subject> mSubjectList) {
        this.mSubjectList = mSubjectList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Empty grid until a subject list is set.
        return mSubjectList == null ? 0 : mSubjectList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId assume a list has been set; the id is simply the position.
        return mSubjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        // A new cell is inflated only when there is no recycled view; its holder is kept in the
        // tag so later reuse skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gridview_subjects, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        Subject sub = mSubjectList.get(position);
        mViewHolder.subjectName.setText(sub.getTitle());
        // A color is picked at random on every getView call, so the same subject can change color
        // each time the grid redraws its cell.
        int randomNum = rand.nextInt(colorRes.length);
        int color = colorRes[randomNum];
        mViewHolder.cardview.setCardBackgroundColor(color);
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.subjectName)
        TextView subjectName;
        @Bind(R.id.cardview)
        CardView cardview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
