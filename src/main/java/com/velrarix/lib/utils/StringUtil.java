package com.velrarix.lib.utils;

/**
 * String helpers.
 */
public class StringUtil {

    /** True when the text is not null and not blank. */
    public static boolean notEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }
}
