/*
 * Binds the three views of one answer-option row onto a SubjectTestingAdapter.ViewHolder: the
 * option letter image, the option text and an optional picture. Each view is looked up as
 * required, so a missing id fails binding with the field's name.
 */
package com.velrarix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class SubjectTestingAdapter$ViewHolder$$ViewBinder<T extends SubjectTestingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkA, "field 'checkA'");
    target.checkA = finder.castView(view, R.id.checkA, "field 'checkA'");
    view = finder.findRequiredView(source, R.id.a_content, "field 'aContent'");
    target.aContent = finder.castView(view, R.id.a_content, "field 'aContent'");
    view = finder.findRequiredView(source, R.id.aImg, "field 'aImg'");
    target.aImg = finder.castView(view, R.id.aImg, "field 'aImg'");
  }

  /**
   * Nulls every bound view reference, in the same set that bind filled.
   */
  @Override public void unbind(T target) {
    target.checkA = null;
    target.aContent = null;
    target.aImg = null;
  }
}
