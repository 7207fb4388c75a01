/*
 * Small UI helpers: toasts that do nothing for a null context, dialogs skipped for a finishing
 * activity, colors looked up from theme attributes, and conversion between sp and px using the
 * display metrics.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.widget.Toast;

/**
 * Toasts, dialogs and theme values shared by the screens.
 */
public class ToastUtil {

    public static void show(Context context, int message, int duration) {
        if (context != null) Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, CharSequence message, int duration) {
        if (context != null) Toast.makeText(context, message, duration).show();
    }

    /**
     * Shows the dialog unless its activity is finishing.
     */
    public static void show(Context context, Dialog dialog) {
        // Only a finishing activity suppresses the dialog; any other context shows it.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog.show();
    }

    public static int getColorFromAttr(Context context, int attr) {
        return getColorStateList(context, attr).getDefaultColor();
    }

    public static ColorStateList getColorStateList(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        ColorStateList colors = a.getColorStateList(0);
        // The typed array is recycled once its single value is read, as the API requires.
        a.recycle();
        // An unset attribute falls back to opaque black.
        return colors != null ? colors : ColorStateList.valueOf(0xFF000000);
    }

    public static int spToPx(Context context, float sp) {
        // The float result is truncated toward zero, so 10.7 px becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float pxToSp(Context context, int px) {
        // Inverse of spToPx without rounding: 28 px at a scaledDensity of 2 gives 14.0.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
