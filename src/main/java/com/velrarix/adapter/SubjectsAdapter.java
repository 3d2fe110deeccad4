/*
 * Lists grades in a RecyclerView, each row showing the grade name above a non-scrolling grid of
 * that grade's subjects. setSubjects supplies the grade list; each bind builds a
 * SubjectsGridViewAdapter for the row's subjects. A tap in a grid is reported through Click as the
 * pair of grade index and subject index, so setClick must be called before any tap.
 */
package com.velrarix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrarix.R;
import com.velrarix.lib.myadapter.BaseAnimAdapter;
import com.velrarix.lib.view.NoScrollGridView;
import com.velrarix.model.app.Grade;
import com.velrarix.model.app.Subject;

import java.util.List;

public class SubjectsAdapter extends BaseAnimAdapter {

    private List<Grade> mGradeList;

    private Click mClick;

    private Activity context;


    public SubjectsAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subject, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Copied into a final local so the grid's click listener can report the grade index.
            final int p = position;
            Grade mGrade = mGradeList.get(p);

            ((ViewHolder) holder).subjectName.setText(String.valueOf(mGrade.getName()));

            List<Subject> mSubjectList = mGrade.getSubject();
            // A new grid adapter is made on every bind, so a recycled row never keeps the previous
            // grade's subjects.
            SubjectsGridViewAdapter mAdapter = new SubjectsGridViewAdapter(context);
            ((ViewHolder) holder).gridview.setAdapter(mAdapter);
            mAdapter.setSubjectList(mSubjectList);
            ((ViewHolder) holder).gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // p is the grade row; the listener's own position parameter is the subject's
                    // index inside that grade's grid.
                    mClick.itemClick(p, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No rows until setSubjects has been given a list.
        return mGradeList == null ? 0 : mGradeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.subjectName)
        TextView subjectName;
        @Bind(R.id.gridview)
        NoScrollGridView gridview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the whole grade list and redraws every row.
     */
    public void setSubjects(List<Grade> subjects) {
        this.mGradeList = subjects;
        notifyDataSetChanged();
    }

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }

    public interface Click {
        void itemClick(int gradePosition, int subjectPosition);
    }
}
