/*
 * Copies five views from the AddCardActivity layout into the activity's fields. bind looks up each
 * id in source with findRequiredView, then castView casts the view to the field's declared type
 * before it is assigned. The quoted text names the field in the error raised when a view is
 * missing. unbind sets the same five fields back to null, so afterwards they read null.
 */
package com.velrarix.activitys.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class AddCardActivity$$ViewBinder<T extends com.velrarix.activitys.menu.AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banknameEt, "field 'banknameEt'");
    target.banknameEt = finder.castView(view, R.id.banknameEt, "field 'banknameEt'");
    view = finder.findRequiredView(source, R.id.subBankNameEt, "field 'subBankNameEt'");
    target.subBankNameEt = finder.castView(view, R.id.subBankNameEt, "field 'subBankNameEt'");
    view = finder.findRequiredView(source, R.id.cardNumEt, "field 'cardNumEt'");
    target.cardNumEt = finder.castView(view, R.id.cardNumEt, "field 'cardNumEt'");
    view = finder.findRequiredView(source, R.id.nameEt, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.nameEt, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.addCardBtn, "field 'addCardBtn'");
    target.addCardBtn = finder.castView(view, R.id.addCardBtn, "field 'addCardBtn'");
  }

  @Override
  public void unbind(T target) {
    target.banknameEt = null;
    target.subBankNameEt = null;
    target.cardNumEt = null;
    target.nameEt = null;
    target.addCardBtn = null;
  }
}
