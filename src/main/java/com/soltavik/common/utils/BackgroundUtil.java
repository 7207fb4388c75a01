package com.soltavik.common.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class BackgroundUtil {

    /**
     * Sets the drawable as the window background; false when there is none to set.
     */
    public static boolean applyBackground(Activity activity, Drawable background) {
        if (background == null) return false;
        activity.getWindow().setBackgroundDrawable(background);
        return true;
    }
}
