/*
 * Opens an app's store page through a market URI; when no installed app handles that URI, the
 * error is printed and swallowed.
 */
package com.soltavik.common.store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AppUpdater {

    /**
     * Opens the store page of the given package.
     */
    public static void startUpdate(Activity activity, String packageName) {
        try {
            // Without an activity for the market scheme, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
