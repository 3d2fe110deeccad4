/*
 * Binds ChangePhoneActivity's seven views by resource ID: the phone and code text fields with
 * their TextInputLayout wrappers, the get-code and change buttons, and the voice-code row. bind
 * finds each view with a required lookup, casts it to the field's declared type and assigns it to
 * the target. unbind nulls all seven fields so the activity no longer holds the views.
 */
package com.velrarix.activitys.setting;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneET, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phoneET, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.phoneInput, "field 'phoneInput'");
    target.phoneInput = finder.castView(view, R.id.phoneInput, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.codeEt, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.codeInput, "field 'codeInput'");
    target.codeInput = finder.castView(view, R.id.codeInput, "field 'codeInput'");
    view = finder.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn'");
    target.getCodeBtn = finder.castView(view, R.id.getCodeBtn, "field 'getCodeBtn'");
    view = finder.findRequiredView(source, R.id.changeBtn, "field 'changeBtn'");
    target.changeBtn = finder.castView(view, R.id.changeBtn, "field 'changeBtn'");
    // The resource ID chang_phone_voice_code differs from the field name mChangPhoneVoiceCode, so
    // renaming either means updating this binder and the matching @Bind annotation together.
    view = finder.findRequiredView(source, R.id.chang_phone_voice_code, "field 'mChangPhoneVoiceCode'");
    target.mChangPhoneVoiceCode = finder.castView(view, R.id.chang_phone_voice_code, "field 'mChangPhoneVoiceCode'");
  }

  @Override public void unbind(T target) {
    target.phoneET = null;
    target.phoneInput = null;
    target.codeEt = null;
    target.codeInput = null;
    target.getCodeBtn = null;
    target.changeBtn = null;
    target.mChangPhoneVoiceCode = null;
  }
}
