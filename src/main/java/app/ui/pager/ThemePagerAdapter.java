/*
 * Pages through the themes that ThemeManager returns for the context, creating one
 * KeyboardPageFragment per theme and titling each page with the theme's label.
 */
package app.ui.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.util2.ThemeManager;
import app.util2.ThemeOption;

import java.io.File;
import java.io.ObjectStreamField;
import java.util.ArrayList;

/**
 * Adapter for theme keyboard
 */

public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    public File cacheFile;
    protected Comparable marker;
    protected ObjectStreamField header;
    private CloneNotSupportedException pendingError;
    private final ArrayList<ThemeOption> themes;

    public ThemePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // Loaded once, so the page count stays fixed for the life of the adapter.
        this.themes = ThemeManager.getThemes(context);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this when it needs a page; each call builds a new fragment with that
        // theme's style and position.
        return KeyboardPageFragment.newInstance(themes.get(position).getStyleRes(), position);
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ThemeOption theme = themes.get(position);
        String title = theme.getLabel();
        // Premium is checked by page position, so a theme labelled "Night" at a premium position
        // is titled "Night (Pro)".
        if (ThemeManager.isPremium(position)) {
            title += " (Pro)";
        }
        return title;
    }

    /**
     * Implemented by callers that react to a chosen theme or to a reset.
     */
    public interface OnThemeSelectedListener {
        void onThemeSelected(ThemeOption theme);
        void onReset();
    }
}
