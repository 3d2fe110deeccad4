/*
 * Binds the entry row holder's date, name, rating bar and amount views by id. findRequiredView
 * makes bind fail when any of the four is missing, and unbind nulls all four fields so that a
 * released holder no longer references its row views.
 */
package com.velrarix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class MyAccoutListViewAdapter$ViewHolder$$ViewBinder<T extends MyAccoutListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.dateTv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.numTv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.numTv, "field 'numTv'");
  }

  @Override
  public void unbind(T target) {
    target.dateTv = null;
    target.nameTv = null;
    target.ratingBar = null;
    target.numTv = null;
  }
}
