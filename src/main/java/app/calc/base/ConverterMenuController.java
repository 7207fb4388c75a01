/*
 * Adjusts the converter activity's options menu. It tints icons, shows or hides the rate items
 * depending on the current fragment, and switches the favorites item's title. setMenu must be
 * called with the created menu first; until then the update methods do nothing.
 */
package app.calc.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.utils.ToastUtil;

/**
 * Manage menu converter activity
 */
public class ConverterMenuController {
    private Menu menu;

    private Runtime getRuntime() {
        return null;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * Change color menu
     *
     * @param context - application context
     * @param menu    - menu
     */
    public static void tintMenuIcons(Context context, Menu menu) {
        if (menu == null) return;
        // Resolves the theme's primary text color; when no color list comes back, the icons are
        // left unchanged.
        ColorStateList colorStateList = ToastUtil.getColorStateList(context, android.R.attr.textColorPrimary);
        if (colorStateList != null) {
            for (int i1 = 0; i1 < menu.size(); i1++) {
                MenuItem item = menu.getItem(i1);
                Drawable drawable = item.getIcon();
                // Items without an icon are skipped; the others are tinted with the list's default
                // color, not its state-dependent colors.
                if (drawable != null) {
                    android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable, colorStateList.getDefaultColor());
                }
            }
        }
    }

    /**
     * change visible menu item
     *
     * @param factory - current fragment
     */
    public void updateVisibility(ConverterFragmentFactory factory) {
        if (menu == null) return;
        // The refresh-rates and disclaimer items are shown only in display mode and hidden
        // otherwise; items missing from the menu are ignored.
        if (factory.isDisplayMode()) {
            showItem(menu.findItem(R.id.action_refresh_rates));
            showItem(menu.findItem(R.id.action_disclaimer));
        } else {
            hideItem(menu.findItem(R.id.action_refresh_rates));
            hideItem(menu.findItem(R.id.action_disclaimer));
        }
    }

    private void hideItem(MenuItem item) {
        if (item != null) {
            item.setVisible(false);
        }
    }

    private void showItem(MenuItem item) {
        if (item != null) {
            item.setVisible(true);
        }
    }

    /**
     * menu
     * <p>
     * item is added to favorites unit
     */
    public void updateFavoriteTitle(boolean isFavorite) {
        if (menu == null) return;
        if (isFavorite) {
            // The menu must contain action_add_favorites, since the found item is used without a
            // null check. Only the title changes, so the one item serves for both adding and
            // removing.
            menu.findItem(R.id.action_add_favorites).setTitle(R.string.action_remove_favorites);
        } else {
            menu.findItem(R.id.action_add_favorites).setTitle(R.string.action_add_favorites);
        }
    }
}
