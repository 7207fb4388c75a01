/*
 * Opens the system share chooser with plain text; the new-task flag lets a context that is not an
 * activity start it.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.content.Intent;

public class ShareUtil {

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
