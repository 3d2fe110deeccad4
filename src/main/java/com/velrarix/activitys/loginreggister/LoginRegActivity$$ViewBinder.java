/*
 * Binds LoginRegActivity's two buttons and attaches their click handlers. bind stores each view in
 * its field and routes clicks to the method of the same name. unbind only nulls the fields and
 * leaves the listeners on the views.
 */
package com.velrarix.activitys.loginreggister;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrarix.R;

public class LoginRegActivity$$ViewBinder<T extends LoginRegActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.regBtn, "field 'regBtn' and method 'regBtn'");
    target.regBtn = finder.castView(view, R.id.regBtn, "field 'regBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regBtn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginBtn = null;
    target.regBtn = null;
  }
}
