/*
 * Binds the required total-price text view of the TixianAdapter header row, throwing with the
 * field name if the id is missing, and nulls it again on unbind.
 */
package com.velrarix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class TixianAdapter$ViewHeader$$ViewBinder<T extends TixianAdapter.ViewHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
  }

  @Override public void unbind(T target) {
    target.totalPrice = null;
  }
}
