/*
 * Tints the drawer toggle's icon from the theme when constructed. It first looks up the theme's
 * actionBarTextStyle and reads textColor from that style; if that attribute is absent, it reads
 * the platform titleTextColor straight from the theme. The default color of the found color list
 * goes to setIndicatorColor; if none resolves, the icon keeps its stock color.
 */
package com.soltavik.calc.casio.v2.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.soltavik.calc.casio.v2.R;

import java.io.FilterInputStream;

/**
 * Custom drawer toggle, fix the color of the hamburger icon
 */
public class ThemedDrawerToggle extends ActionBarDrawerToggle {
    public AssertionError assertionError;
    protected Number number;
    private String text;
    private FilterInputStream filterInputStream;

    public ThemedDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                              int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);

        final TypedValue value = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        // resolveAttribute with resolveRefs true leaves the style's resource id in
        // value.resourceId, which is then opened as a style to read its textColor.
        if (theme.resolveAttribute(R.attr.actionBarTextStyle, value, true)) {
            TypedArray typedArray = theme.obtainStyledAttributes(value.resourceId,
                    new int[]{android.R.attr.textColor});
            ColorStateList colorStateList = typedArray.getColorStateList(0);
            typedArray.recycle();
            // A style without textColor yields null; returning leaves the icon color unchanged,
            // and the titleTextColor branch is not tried.
            if (colorStateList == null) {
                return;
            }
            setIndicatorColor(colorStateList.getDefaultColor());
        } else if (theme.resolveAttribute(android.R.attr.titleTextColor, value, true)) {
            TypedArray typedArray = theme.obtainStyledAttributes(
                    new int[]{android.R.attr.titleTextColor});
            ColorStateList colorStateList = typedArray.getColorStateList(0);
            typedArray.recycle();
            if (colorStateList == null) {
                return;
            }
            setIndicatorColor(colorStateList.getDefaultColor());
        }
    }

    private UnsupportedOperationException getUnsupportedOperationException() {
        return null;
    }

    public void setIndicatorColor(int color) {
        getDrawerArrowDrawable().setColor(color);
    }

    protected Number getNumber() {
        return null;
    }
}
