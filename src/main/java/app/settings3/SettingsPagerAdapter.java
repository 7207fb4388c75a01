/*
 * Supplies the seven settings pages and their tabs to a view pager. create builds the adapter from
 * an activity, which serves both as the fragment-manager source and as the context for titles.
 * getItem and getPageTitle map the same positions 0 to 6 to a fragment and a string resource, and
 * getCount must stay equal to the number of cases in both switches.
 */
package app.settings3;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.soltavik.calc.casio.v2.R;

import app.cache.internal.AboutFragment;
import app.cache.internal.FeedbackSettingsFragment;
import app.cache.internal.FormatSettingsFragment;
import app.cache.internal.GeneralSettingsFragment;
import app.cache.internal.KeyboardSettingsFragment;
import app.cache.internal.MathSettingsFragment;
import app.cache.internal.UnitSettingsFragment;

import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.StringWriter;

/**
 * FragmentPagerAdapter keeps each created fragment in the FragmentManager and calls getItem only
 * for a page whose fragment is not there yet.
 */
public class SettingsPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    protected ClassFormatError formatError;
    private StringWriter textBuffer;
    private CharArrayWriter buffer;

    /**
     * Private, so instances come only from create.
     */
    private SettingsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * The activity is passed twice: its support fragment manager hosts the pages and the activity
     * itself resolves the tab titles.
     */
    public static PagerAdapter create(AppCompatActivity activity) {
        return new SettingsPagerAdapter(activity.getSupportFragmentManager(), activity);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return GeneralSettingsFragment.getDataStream();
            case 1:
                return KeyboardSettingsFragment.getDataStream();
            case 2:
                return FormatSettingsFragment.getDataStream();
            case 3:
                return MathSettingsFragment.getDataStream();
            case 4:
                return FeedbackSettingsFragment.getDataStream();
            case 5:
                return UnitSettingsFragment.getDataStream();
            case 6:
                return AboutFragment.newInstance();
            default:
                return FormatSettingsFragment.getDataStream();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of positions handled by getItem and getPageTitle; a larger count
        // would repeat the format page under an empty title.
        return 7;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.display);
            case 1:
                return context.getString(R.string.keyboard);
            case 2:
                return context.getString(R.string.format);
            case 3:
                return context.getString(R.string.calculate);
            case 4:
                return context.getString(R.string.vibrate_and_sound);
            case 5:
                return context.getString(R.string.unit_converter);
            case 6:
                return context.getString(R.string.about);
        }
        // Any position without a case gets an empty title rather than null.
        return "";
    }

    protected ClassNotFoundException getLoadError() {
        return null;
    }

    protected DataOutputStream getWriter() {
        return null;
    }

    protected VirtualMachineError getVmError() {
        return null;
    }
}
