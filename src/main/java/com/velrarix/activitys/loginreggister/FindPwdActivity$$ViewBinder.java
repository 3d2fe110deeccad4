/*
 * Wires the password-reset screen's views into a FindPwdActivity. ButterKnife calls bind with a
 * finder and a source to look up each view id and store it in the matching package-private field,
 * and unbind clears the same twelve fields. The activity must not touch any of these fields before
 * bind runs, because they stay null until then.
 */
package com.velrarix.activitys.loginreggister;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair works the same way. findRequiredView fails with the quoted field description if
     * the layout lacks that id, and castView converts the view to the field's declared type. The
     * description strings are used only in those error messages.
     */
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
        view = finder.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn'");
        target.getCodeBtn = finder.castView(view, R.id.get_code_btn, "field 'getCodeBtn'");
        view = finder.findRequiredView(source, R.id.voice_code, "field 'voiceCode'");
        target.voiceCode = finder.castView(view, R.id.voice_code, "field 'voiceCode'");
        // From here on, field names and ids differ: newPwd1 fills pwdEt1 and passwordInput fills
        // pwdInput. Renaming either side means updating both the id and the description string.
        view = finder.findRequiredView(source, R.id.newPwd1, "field 'pwdEt1'");
        target.pwdEt1 = finder.castView(view, R.id.newPwd1, "field 'pwdEt1'");
        view = finder.findRequiredView(source, R.id.passwordInput, "field 'pwdInput'");
        target.pwdInput = finder.castView(view, R.id.passwordInput, "field 'pwdInput'");
        view = finder.findRequiredView(source, R.id.newPwd2, "field 'pwdEt2'");
        target.pwdEt2 = finder.castView(view, R.id.newPwd2, "field 'pwdEt2'");
        view = finder.findRequiredView(source, R.id.pwdInputAgain, "field 'pwdInputAgain'");
        target.pwdInputAgain = finder.castView(view, R.id.pwdInputAgain, "field 'pwdInputAgain'");
        view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
        target.ok = finder.castView(view, R.id.ok, "field 'ok'");
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds the views. Any field later
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.phoneET = null;
        target.phoneInput = null;
        target.codeEt = null;
        target.codeInput = null;
        target.getCodeBtn = null;
        target.voiceCode = null;
        target.pwdEt1 = null;
        target.pwdInput = null;
        target.pwdEt2 = null;
        target.pwdInputAgain = null;
        target.ok = null;
        target.backBtn = null;
    }
}
