/*
 * Binds the header holder's two totals text views by id. findRequiredView makes bind fail when
 * either view is missing, and unbind nulls both fields so the holder no longer references the
 * views.
 */
package com.velrarix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class MyAccountAdapter$ViewHeader$$ViewBinder<T extends MyAccountAdapter.ViewHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_in, "field 'totalIn'");
    target.totalIn = finder.castView(view, R.id.total_in, "field 'totalIn'");
    view = finder.findRequiredView(source, R.id.total_out, "field 'totalOut'");
    target.totalOut = finder.castView(view, R.id.total_out, "field 'totalOut'");
  }

  @Override
  public void unbind(T target) {
    target.totalIn = null;
    target.totalOut = null;
  }
}
