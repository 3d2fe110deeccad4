/*
 * Binds a grade row of SubjectsAdapter: the grade name text and the grid that lists that grade's
 * subjects. Both views are required, so binding throws naming the field if either id is missing
 * from the layout.
 */
package com.velrarix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;
import com.velrarix.lib.view.NoScrollGridView;

public class SubjectsAdapter$ViewHolder$$ViewBinder<T extends SubjectsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subjectName, "field 'subjectName'");
    target.subjectName = finder.castView(view, R.id.subjectName, "field 'subjectName'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  /**
   * Releases both bound views from the holder.
   */
  @Override public void unbind(T target) {
    target.subjectName = null;
    target.gridview = null;
  }
}
