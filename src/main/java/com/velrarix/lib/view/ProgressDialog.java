package com.velrarix.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Single app-wide busy spinner: an indeterminate ProgressBar in a dialog that the back key can
 * cancel. Showing it again replaces the one on screen.
 */
public class ProgressDialog {

    private static ProgressDialog instance;

    private Dialog mDialog;

    public static synchronized ProgressDialog getInstance() {
        if (instance == null) {
            instance = new ProgressDialog();
        }
        return instance;
    }

    public void showDialog(Context context) {
        dismissDialog();
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(new ProgressBar(context));
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /** Does nothing when no dialog is showing. */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
