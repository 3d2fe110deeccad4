/*
 * Binds one subject cell of SubjectsGridViewAdapter: the subject title text and the card behind
 * it. Both lookups are required, so a missing id throws with the field name.
 */
package com.velrarix.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class SubjectsGridViewAdapter$ViewHolder$$ViewBinder<T extends SubjectsGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subjectName, "field 'subjectName'");
    target.subjectName = finder.castView(view, R.id.subjectName, "field 'subjectName'");
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
  }

  /**
   * Drops the bound title and card views.
   */
  @Override public void unbind(T target) {
    target.subjectName = null;
    target.cardview = null;
  }
}
