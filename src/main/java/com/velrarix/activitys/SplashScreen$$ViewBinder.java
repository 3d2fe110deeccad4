/*
 * Links SplashScreen's imgLogo field to the view with id imgLogo in bind and sets the field back
 * to null in unbind. Because findRequiredView is used, binding fails if that view is not in the
 * layout.
 */
package com.velrarix.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class SplashScreen$$ViewBinder<T extends com.velrarix.activitys.SplashScreen> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
  }

  @Override public void unbind(T target) {
    target.imgLogo = null;
  }
}
