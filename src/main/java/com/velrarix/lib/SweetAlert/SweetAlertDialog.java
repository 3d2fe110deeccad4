/*
 * Builds its views once in the constructor, and each setter changes one view or stores one
 * listener, then returns the dialog so calls can be chained before show(). Both buttons share one
 * click handler that tells them apart by identity.
 */
package com.velrarix.lib.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velrarix.R;

/**
 * Alert dialog with a title, a message, a confirm button and an optional cancel button. A button
 * with a listener only calls it (the listener dismisses); a button without one dismisses. The
 * cancel button stays hidden until showCancelButton(true). Only NORMAL_TYPE exists.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;

    private TextView mTitleText;
    private TextView mContentText;
    private Button mConfirmButton;
    private Button mCancelButton;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    /**
     * alertType is never read. Each of the four ids must exist in the layout, because every view
     * is used right after lookup and a null one would throw.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sweet_alert);
        mTitleText = (TextView) findViewById(R.id.sweet_title);
        mContentText = (TextView) findViewById(R.id.sweet_content);
        mConfirmButton = (Button) findViewById(R.id.sweet_confirm);
        mCancelButton = (Button) findViewById(R.id.sweet_cancel);
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        mCancelButton.setVisibility(View.GONE);
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelButton.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        mCancelButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * A listener replaces the dismiss-on-click default, so it must call dismiss() itself to close
     * the dialog. Passing null restores the default.
     */
    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel. Only the two buttons register
        // this handler, so that view is the cancel button.
        OnSweetClickListener listener = v == mConfirmButton ? mConfirmClickListener : mCancelClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    /**
     * Receives the dialog that was clicked, which the listener can dismiss.
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
