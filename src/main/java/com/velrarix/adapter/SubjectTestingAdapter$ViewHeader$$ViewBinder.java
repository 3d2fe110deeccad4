/*
 * Binds the two views of the question header row, the question text and its picture, onto a
 * SubjectTestingAdapter.ViewHeader by resource id. Each lookup is required, so binding fails with
 * an exception naming the field if the view is absent.
 */
package com.velrarix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class SubjectTestingAdapter$ViewHeader$$ViewBinder<T extends SubjectTestingAdapter.ViewHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.examQuestion, "field 'examQuestion'");
    target.examQuestion = finder.castView(view, R.id.examQuestion, "field 'examQuestion'");
    view = finder.findRequiredView(source, R.id.titleImg, "field 'titleImg'");
    target.titleImg = finder.castView(view, R.id.titleImg, "field 'titleImg'");
  }

  /**
   * Clears both view references so the holder no longer points at the inflated layout.
   */
  @Override public void unbind(T target) {
    target.examQuestion = null;
    target.titleImg = null;
  }
}
