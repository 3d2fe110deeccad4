package com.velrarix.lib.utils;

/**
 * Date helpers.
 */
public class DateUtil {

    /** The current time in epoch milliseconds. */
    public static long getTime() {
        return System.currentTimeMillis();
    }
}
