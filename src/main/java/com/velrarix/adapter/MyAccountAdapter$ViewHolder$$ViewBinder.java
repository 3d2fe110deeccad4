/*
 * Binds the month row holder's month label, expand arrow and nested list view by id, with the
 * field mListView taken from the gridview id. findRequiredView makes bind fail when any view is
 * missing, and unbind clears all three references.
 */
package com.velrarix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class MyAccountAdapter$ViewHolder$$ViewBinder<T extends MyAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.monthTv, "field 'monthTv'");
    target.monthTv = finder.castView(view, R.id.monthTv, "field 'monthTv'");
    view = finder.findRequiredView(source, R.id.expendIv, "field 'expendIv'");
    target.expendIv = finder.castView(view, R.id.expendIv, "field 'expendIv'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.gridview, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.monthTv = null;
    target.expendIv = null;
    target.mListView = null;
  }
}
