package com.velrarix.lib.utils;

/**
 * Same as com.velrarix.view.Toaster, to which it delegates.
 */
public class Toaster {

    public static void showToast(String msg) {
        com.velrarix.view.Toaster.showToast(msg);
    }
}
