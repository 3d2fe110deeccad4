/*
 * Connects the nine views of the withdrawal result screen to TixianResultActivity's fields by
 * finding each by id in the source and casting it to the field's type, and unbind clears all nine.
 */
package com.velrarix.activitys.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class TixianResultActivity$$ViewBinder<T extends TixianResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: findRequiredView fails with a message naming the field when the layout
   * lacks it, and castView fails when the view does not fit the field's type. total_price is the
   * one id whose field name differs, totalPrice.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tixianTip, "field 'tixianTip'");
    target.tixianTip = finder.castView(view, R.id.tixianTip, "field 'tixianTip'");
    view = finder.findRequiredView(source, R.id.resultImg, "field 'resultImg'");
    target.resultImg = finder.castView(view, R.id.resultImg, "field 'resultImg'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.checkTv, "field 'checkTv'");
    target.checkTv = finder.castView(view, R.id.checkTv, "field 'checkTv'");
    view = finder.findRequiredView(source, R.id.bankname, "field 'bankname'");
    target.bankname = finder.castView(view, R.id.bankname, "field 'bankname'");
    view = finder.findRequiredView(source, R.id.banknum, "field 'banknum'");
    target.banknum = finder.castView(view, R.id.banknum, "field 'banknum'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.kefuTv, "field 'kefuTv'");
    target.kefuTv = finder.castView(view, R.id.kefuTv, "field 'kefuTv'");
  }

  /**
   * Clears every bound field so the activity no longer holds the old views.
   */
  @Override public void unbind(T target) {
    target.tixianTip = null;
    target.resultImg = null;
    target.totalPrice = null;
    target.checkTv = null;
    target.bankname = null;
    target.banknum = null;
    target.name = null;
    target.ok = null;
    target.kefuTv = null;
  }
}
