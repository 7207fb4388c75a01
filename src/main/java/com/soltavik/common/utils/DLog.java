/*
 * Debug logging that accepts any object, null included, through String.valueOf.
 */
package com.soltavik.common.utils;

import android.util.Log;

public class DLog {

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
