/*
 * Fills LoginActivity's four view fields from the layout when ButterKnife calls bind, and clears
 * them in unbind; the fields stay null before bind. Each findRequiredView fails with the quoted
 * description if the id is missing, and castView converts the view to the field's type.
 */
package com.velrarix.activitys.loginreggister;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.phoneInput, "field 'phoneInput'");
        target.phoneInput = finder.castView(view, R.id.phoneInput, "field 'phoneInput'");
        view = finder.findRequiredView(source, R.id.pwdInput, "field 'pwdInput'");
        target.pwdInput = finder.castView(view, R.id.pwdInput, "field 'pwdInput'");
        view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn'");
        target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
        view = finder.findRequiredView(source, R.id.fotgotpwd, "field 'fotgotpwd'");
        target.fotgotpwd = finder.castView(view, R.id.fotgotpwd, "field 'fotgotpwd'");
    }

    /**
     * Clears exactly the fields that bind set, so the activity stops holding the views.
     */
    @Override public void unbind(T target) {
        target.phoneInput = null;
        target.pwdInput = null;
        target.loginBtn = null;
        target.fotgotpwd = null;
    }
}
