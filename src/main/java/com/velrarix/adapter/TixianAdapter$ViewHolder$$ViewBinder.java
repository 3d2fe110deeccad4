/*
 * Binds the four views of one bank-card row in TixianAdapter: the check marker, bank name, card
 * number and holder name. Every lookup is required, so a missing id throws naming the field.
 */
package com.velrarix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class TixianAdapter$ViewHolder$$ViewBinder<T extends TixianAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkTv, "field 'checkTv'");
    target.checkTv = finder.castView(view, R.id.checkTv, "field 'checkTv'");
    view = finder.findRequiredView(source, R.id.bankname, "field 'bankname'");
    target.bankname = finder.castView(view, R.id.bankname, "field 'bankname'");
    view = finder.findRequiredView(source, R.id.banknum, "field 'banknum'");
    target.banknum = finder.castView(view, R.id.banknum, "field 'banknum'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  /**
   * Clears all four view references set in bind.
   */
  @Override public void unbind(T target) {
    target.checkTv = null;
    target.bankname = null;
    target.banknum = null;
    target.name = null;
  }
}
