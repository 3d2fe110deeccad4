package com.velrarix.lib.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.velrarix.view.Toaster;

/**
 * Shows a short message as a Snackbar under the given view, or as a toast when there is no view.
 */
public class SnackbarUtil {

    public static void show(View view, String msg) {
        if (view == null) {
            Toaster.showToast(msg);
            return;
        }
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
