/*
 * Binds SubjectsExamActivity's recyclerView and refreshlayout fields from their ids, failing with
 * the field name if a view is missing, and unbind nulls both so the activity no longer references
 * them.
 */
package com.velrarix.activitys.loginreggister;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class SubjectsExamActivity$$ViewBinder<T extends com.velrarix.activitys.loginreggister.SubjectsExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshlayout = null;
  }
}
