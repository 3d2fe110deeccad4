/*
 * Binds ModifyPwdActivity's form onto its fields: three EditText and TextInputLayout pairs for the
 * old password, the new one and its repeat, plus the ok button. bind looks up each ID in the
 * source with a required lookup and casts the view to the field's declared type. unbind nulls all
 * seven fields so the activity stops referring to the views.
 */
package com.velrarix.activitys.setting;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldPwdEt, "field 'oldPwdEt'");
    target.oldPwdEt = finder.castView(view, R.id.oldPwdEt, "field 'oldPwdEt'");
    view = finder.findRequiredView(source, R.id.oldPwdInput, "field 'oldPwdInput'");
    target.oldPwdInput = finder.castView(view, R.id.oldPwdInput, "field 'oldPwdInput'");
    view = finder.findRequiredView(source, R.id.newPwdEt, "field 'newPwdEt'");
    target.newPwdEt = finder.castView(view, R.id.newPwdEt, "field 'newPwdEt'");
    view = finder.findRequiredView(source, R.id.newPwdInput, "field 'newPwdInput'");
    target.newPwdInput = finder.castView(view, R.id.newPwdInput, "field 'newPwdInput'");
    view = finder.findRequiredView(source, R.id.newPwdAgainEt, "field 'newPwdAgainEt'");
    target.newPwdAgainEt = finder.castView(view, R.id.newPwdAgainEt, "field 'newPwdAgainEt'");
    view = finder.findRequiredView(source, R.id.newPwdAgainInput, "field 'newPwdAgainInput'");
    target.newPwdAgainInput = finder.castView(view, R.id.newPwdAgainInput, "field 'newPwdAgainInput'");
    // The ok button is the only one of these views that the activity gives a click listener.
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  /**
   * Only the field references are dropped here; no listeners are removed.
   */
  @Override public void unbind(T target) {
    target.oldPwdEt = null;
    target.oldPwdInput = null;
    target.newPwdEt = null;
    target.newPwdInput = null;
    target.newPwdAgainEt = null;
    target.newPwdAgainInput = null;
    target.ok = null;
  }
}
