package com.soltavik.calc.casio.v2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import app.info.AppActions;
import app.pkgname.PackageNames;
import app.settings3.SettingsStore;
import app.util2.ThemeContextHelper;
import app.util2.ThemeManager;

import com.soltavik.calc.casio.v2.premium.PremiumFeaturesActivity;
import com.soltavik.common.ui.CommonActivity;
import com.soltavik.common.utils.BackgroundUtil;

import java.util.Arrays;
import java.util.List;

public abstract class BaseActivity extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SettingsStore settings;

    public BaseActivity() {
    }

    /**
     * Throws a RuntimeException for an unknown package name; otherwise always ends with an
     * ArithmeticException, which onCreate expects in order to continue.
     */
    private void checkPackageName() {
        // The current package name must be one of these entries, or the check fails with a
        // RuntimeException.
        String[] disableApp = new String[]{
                PackageNames.getComPrefix() + PackageNames.getOwnerPrefix() + PackageNames.getCalcPrefix() + PackageNames.getCasioPrefix() + "v2",

                PackageNames.getComPrefix() + PackageNames.getStudioPrefix() + PackageNames.getCalcPrefix() + PackageNames.getCasioPrefix() + "tavern",
                PackageNames.getComPrefix() + PackageNames.getStudioPrefix() + PackageNames.getCalcPrefix() + PackageNames.getCasioPrefix() + "modern",
                PackageNames.getComPrefix() + PackageNames.getStudioPrefix() + PackageNames.getCalcPrefix() + PackageNames.getCasioPrefix() + "business",
                PackageNames.getComPrefix() + PackageNames.getStudioPrefix() + PackageNames.getCalcPrefix() + PackageNames.getCasioPrefix() + "retro",
                PackageNames.getComPrefix() + PackageNames.getStudioPrefix() + PackageNames.getCalcPrefix() + PackageNames.getCasioPrefix() + "office",
                PackageNames.getComPrefix() + PackageNames.getOwnerPrefix() + PackageNames.getToolPrefix() + PackageNames.getCalcPrefix() + "colorful",

                PackageNames.getComPrefix() + PackageNames.getAltOwnerPrefix() + PackageNames.getCalcPrefix() + "ti36",

                PackageNames.getComPrefix() + PackageNames.getOwnerPrefix() + PackageNames.getToolPrefix() + PackageNames.getCalcPrefix() + "fx580",
                PackageNames.getComPrefix() + PackageNames.getCalculatorPrefix() + PackageNames.getToolPrefix() + "fx350ex",
                PackageNames.getComPrefix() + PackageNames.getToolPrefix() + PackageNames.getCalculatorPrefix() + PackageNames.getCasioPrefix() + PackageNames.getFx991Prefix() + PackageNames.getEsPrefix() + "plus"
        };
        List<String> disables = Arrays.asList(disableApp);
        if (!disables.contains(getPackageName())) {
            throw new RuntimeException("This app has been decompiled");
        }
        // When the package name matches, the check ends here with an ArithmeticException rather
        // than returning.
        int i = 1 / 0;
        System.out.println(i);
    }

    private void createShortcut() {
        // The base class returns null here, so a subclass that enables shortcuts must also
        // override createShortcutIntent.
        final Intent intent = createShortcutIntent();
        if (android.support.v4.content.pm.ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            // The activity title serves as both the shortcut id and its label, so activities with
            // the same title share one shortcut.
            android.support.v4.content.pm.ShortcutInfoCompat shortcut = new android.support.v4.content.pm.ShortcutInfoCompat.Builder(this, getTitle().toString())
                    .setIntent(intent)
                    .setShortLabel(getTitle().toString())
                    .setIcon(IconCompat.createWithResource(this, getIconResId()))
                    .build();
            android.support.v4.content.pm.ShortcutManagerCompat.requestPinShortcut(this, shortcut, null);
        }
    }

    private void applyScreenOrientation() {
        String orientation = settings.getStringPref(getString(R.string.pref_key_screen_orientation),
                getString(R.string.value_screen_orientation_auto));
        // Any value other than landscape or portrait, including the auto default, leaves the
        // requested orientation unchanged.
        int screen;
        if (orientation.contentEquals(getString(R.string.value_screen_orientation_land))) {
            screen = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if (orientation.contentEquals(getString(R.string.value_screen_orientation_port))) {
            screen = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else {
            return;
        }
        setRequestedOrientation(screen);
    }

    protected void initTheme() {
        applyWindowBackground(false);
    }

    protected void applyStatusBar() {
        Window window = getWindow();
        if (!settings.isShowStatusBar()) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Keep-screen-on is only ever added here, never cleared, so turning the setting off takes
        // effect only in a new window.
        if (settings.isScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void recreateActivity() {
        // Extras are copied so the recreated activity opens the same screen, for example the same
        // chemistry type.
        Intent intent = new Intent(this, getClass());
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        finish();
        // Called between finish and startActivity so the restart shows no transition animation.
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every activity context is wrapped before use, so resources and themes resolve through
        // ThemeContextHelper.
        super.attachBaseContext(ThemeContextHelper.wrap(newBase));
    }

    protected void applyWindowBackground(boolean keyboard) {
        // Before Lollipop no background is applied from the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] attr;
            if (keyboard) {
                // Attributes are tried in this order, and the loop stops at the first background
                // that applies, so keyboardBackground wins when it resolves.
                attr = new int[]{R.attr.keyboardBackground, R.attr.mainBackground, android.R.attr.windowBackground};
            } else {
                attr = new int[]{android.R.attr.windowBackground};
            }
            TypedArray a = obtainStyledAttributes(attr);
            for (int i = 0; i < attr.length; i++) {
                Drawable background = null;
                try {
                    background = a.getDrawable(i);
                } catch (Exception ignored) {
                    try {
                        // Fallback when getDrawable fails: load by resource id. -1 marks a missing
                        // attribute and leaves background null.
                        int resourceId = a.getResourceId(i, -1);
                        if (resourceId != -1) {
                            background = android.support.v4.content.ContextCompat.getDrawable(this, resourceId);
                        }
                    } catch (Exception ignored1) {
                        continue;
                    }
                }
                try {
                    boolean applied = BackgroundUtil.applyBackground(this, background);
                    if (applied) {
                        break;
                    }
                } catch (Exception ignored) {
                }
            }
            // The TypedArray must be recycled once, after the loop, including when it exits early
            // through break.
            a.recycle();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = SettingsStore.create(this);
        // Orientation, theme and status bar are applied only inside the catch, so they run only
        // when the package check passes.
        try {
            checkPackageName();
            // Reached only if the check returns normally, which makes onCreate fail instead of
            // continuing without a theme.
            throw new RuntimeException("Hello");
        } catch (ArithmeticException e) {
            // Expected outcome of a passed package check
            applyScreenOrientation();
            ThemeManager.applyTheme(this);
            applyStatusBar();
        }
    }

    protected Intent createShortcutIntent() {
        return null;
    }

    protected boolean supportsShortcut() {
        return false;
    }

    protected int getIconResId() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (android.support.v4.content.pm.ShortcutManagerCompat.isRequestPinShortcutSupported(this) && supportsShortcut()) {
            menu.add(0, R.id.action_create_shortcut, 0, R.string.create_shortcut);
        }
        // The findItem checks keep these items from being added twice when a subclass menu already
        // contains them.
        if (menu.findItem(R.id.action_report_bug) == null) {
            menu.add(0, R.id.action_report_bug, 0, R.string.report_a_bug);
        }
        if (menu.findItem(R.id.action_translate) == null) {
            menu.add(0, R.id.action_translate, 0, R.string.translate);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_go_premium:
                startActivityForResult(new Intent(this, PremiumFeaturesActivity.class), 6032);
                return true;
            case R.id.action_report_bug:
                AppActions.sendFeedbackEmail(this);
                return true;
            case R.id.action_create_shortcut:
                createShortcut();
                return true;
            case R.id.action_translate:
                AppActions.openWebsite(this);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (getString(R.string.key_show_status_bar).equals(key)) {
            applyStatusBar();
            return;
        }
        if (getString(R.string.key_pref_language).equals(key)) {
            recreateActivity();
            return;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration in onStart is paired with removal in onStop, so preference changes are
        // handled only while the activity is visible.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }
}
