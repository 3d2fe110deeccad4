package com.velrarix.view;

import android.widget.Toast;

import com.velrarix.App;

/**
 * Shows a short toast through the application context, so callers need no Context.
 */
public class Toaster {

    public static void showToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
