/*
 * Copies the activity's views into its fields and wires the back button's click, matching the
 * @Bind and @OnClick annotations on RegisteActivity. bind looks up each id in source through the
 * Finder and casts the view to the field's declared type. unbind clears the same twelve fields.
 * The activity's fields stay null until bind has run.
 */
package com.velrarix.activitys.loginreggister;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrarix.R;

public class RegisteActivity$$ViewBinder<T extends RegisteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description, if the id is missing from the layout, so a
    // removed or renamed view fails here instead of later as a null field.
    view = finder.findRequiredView(source, R.id.phoneInput, "field 'phoneInput'");
    target.phoneInput = finder.castView(view, R.id.phoneInput, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.codeInput, "field 'codeInput'");
    target.codeInput = finder.castView(view, R.id.codeInput, "field 'codeInput'");
    view = finder.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn'");
    target.getCodeBtn = finder.castView(view, R.id.getCodeBtn, "field 'getCodeBtn'");
    view = finder.findRequiredView(source, R.id.pwdInput, "field 'pwdInput'");
    target.pwdInput = finder.castView(view, R.id.pwdInput, "field 'pwdInput'");
    view = finder.findRequiredView(source, R.id.inviteCodeInput, "field 'inviteCodeInput'");
    target.inviteCodeInput = finder.castView(view, R.id.inviteCodeInput, "field 'inviteCodeInput'");
    view = finder.findRequiredView(source, R.id.registeBtn, "field 'registeBtn'");
    target.registeBtn = finder.castView(view, R.id.registeBtn, "field 'registeBtn'");
    view = finder.findRequiredView(source, R.id.voice_code, "field 'voiceCode'");
    target.voiceCode = finder.castView(view, R.id.voice_code, "field 'voiceCode'");
    // This view gets both a field and the registeBack click handler, so its description names a
    // method too; the other buttons get their listeners in the activity's onCreate.
    view = finder.findRequiredView(source, R.id.registe_back, "field 'registeBack' and method 'registeBack'");
    target.registeBack = finder.castView(view, R.id.registe_back, "field 'registeBack'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls registeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.registeBack();
      }
    });
    view = finder.findRequiredView(source, R.id.phoneET, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phoneET, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.codeEt, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.invitEt, "field 'invitEt'");
    target.invitEt = finder.castView(view, R.id.invitEt, "field 'invitEt'");
  }

  /**
   * Only the field references are cleared; the click listener set on the back view in bind stays
   * on that view.
   */
  @Override public void unbind(T target) {
    target.phoneInput = null;
    target.codeInput = null;
    target.getCodeBtn = null;
    target.pwdInput = null;
    target.inviteCodeInput = null;
    target.registeBtn = null;
    target.voiceCode = null;
    target.registeBack = null;
    target.phoneET = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.invitEt = null;
  }
}
