/*
 * Adapter for a grid of question numbers over a list of SubjectExam; setExamList replaces the list
 * and redraws, and each cell is a TextView built in code.
 */
package com.velrarix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrarix.model.app.SubjectExam;

import java.util.List;

/**
 * Question index grid: cell i shows the number i+1, green once the question has an answer
 * (getUserAnswer() != 0) and grey before.
 */
public class ExamingGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<SubjectExam> mExamList;

    public ExamingGridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setExamList(List<SubjectExam> mExamList) {
        this.mExamList = mExamList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set the grid has no cells, so getItem and getView are not called before
        // setExamList.
        return mExamList == null ? 0 : mExamList.size();
    }

    @Override
    public Object getItem(int position) {
        return mExamList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // 40 dp in pixels; e.g. density 2.0 gives 80 px, and any fraction is cut off by the
            // int cast.
            int height = (int) (40 * mContext.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
        }
        textView.setText(String.valueOf(position + 1));
        // Both branches set the background and the text colour because a recycled cell still
        // carries the colours of its previous question.
        if (mExamList.get(position).getUserAnswer() != 0) {
            textView.setBackgroundColor(Color.parseColor("#4CAF50"));
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundColor(Color.LTGRAY);
            textView.setTextColor(Color.DKGRAY);
        }
        return textView;
    }
}
