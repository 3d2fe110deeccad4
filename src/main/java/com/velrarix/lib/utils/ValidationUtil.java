package com.velrarix.lib.utils;

/**
 * Input checks.
 */
public class ValidationUtil {

    /** True for an 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobileNumber(String mobile) {
        return mobile.matches("^1[3-9]\\d{9}$");
    }
}
