/*
 * Holds the log tag shared by the SDK helper's log calls.
 */
package com.common.utils;

public class Global {
    public static String TAG = "gp_sdk_helper";
}
