/*
 * Binds the result screen's price view to priceTv by id through ButterKnife, and sets the field
 * back to null on unbind.
 */
package com.velrarix.activitys.dohomewk;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class DoHwResultActivity$$ViewBinder<T extends com.velrarix.activitys.dohomewk.DoHwResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price, "field 'priceTv'");
  }

  @Override
  public void unbind(T target) {
    target.priceTv = null;
  }
}
