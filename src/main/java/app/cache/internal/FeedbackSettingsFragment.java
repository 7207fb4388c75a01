/*
 * Feedback settings screen. setupPreferences loads preferences_feedback, binds summaries for
 * vibration strength, language and sound path, and disables the sound choice on non-premium
 * installs. A new vibration strength vibrates the device for that many milliseconds as a preview.
 * A new sound plays the chosen asset. Both handlers then refresh the summary and accept the value.
 * Tapping reset opens a confirmation dialog that restores default settings and finishes the
 * hosting activity with result code 31201. That path casts the host to SettingsActivity, so this
 * fragment must live inside one.
 */
package app.cache.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.settings.SettingsActivity;
import com.soltavik.common.preferences.PreferenceHelper;
import com.soltavik.common.util.ConnectivityCheck;

import java.io.CharArrayWriter;
import java.io.OutputStreamWriter;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;

import app.settings3.SettingsStore;

public class FeedbackSettingsFragment extends BaseSettingsFragment {

    protected CharArrayWriter writer;

    /**
     * The Integer is unboxed and widened to Vibrator.vibrate's millisecond duration: a stored "50"
     * gives a 50 ms buzz. A missing vibrator service is skipped silently.
     */
    private void vibrate(Integer integer) {
        Object systemService = getContext().getSystemService(Context.VIBRATOR_SERVICE);
        Vibrator vibrator = (Vibrator) systemService;
        if (vibrator != null) {
            vibrator.vibrate(integer);
        }
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        super.onDisplayPreferenceDialog(preference);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public static FeedbackSettingsFragment getDataStream(

    ) {
        Bundle args = new Bundle();
        FeedbackSettingsFragment fragment = new FeedbackSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void showResetDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage(R.string.desc_pref_reset);
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the reset so it is not left attached to an
                // activity that is finishing.
                dialog.cancel();
                SettingsActivity activity = (SettingsActivity) getActivity();
                // The screen closes with 31201 below: the defaults written back (language included)
                // must not restart it first.
                android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                        .unregisterOnSharedPreferenceChangeListener(activity);
                //reset and close activity
                SettingsStore.resetDefaults(getContext(), true);
                // The code is recorded both as the activity result and as the EXTRA_RETURN_RESULT
                // extra on the activity's own intent.
                activity.setResult(31201);
                activity.getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201);
                // Finishing only after setResult ensures the result set above is the one
                // delivered.
                activity.finish();
            }
        });
        dialog.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling just dismisses the dialog; no setting changes.
                dialog.cancel();
            }
        });
        dialog.create().show();
    }

    private OutputStreamWriter getOutputStreamWriter() {
        return null;
    }

    /**
     * Assets sit inside the package file, so the player reads the asset's descriptor by offset and
     * length. The completion listener frees the player once playback ends.
     */
    private void playSound(String assetPath) {
        MediaPlayer mediaPlayer = null;
        AssetFileDescriptor descriptor = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            descriptor = getContext().getAssets().openFd(assetPath);
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(), descriptor.getLength());
            mediaPlayer.setVolume(1f, 1f);
            // prepare() blocks the calling thread until the player is ready, so the sound loads on
            // the thread that delivered the preference change.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // The completion listener never fires when start() was not reached, so the player is
            // released here instead.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } finally {
            // The descriptor is closed whether or not playback started.
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected void setupPreferences() {
        addPreferencesFromResource(R.xml.preferences_feedback);

        //setup values
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_vibrate_strength)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_pref_language)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_sound_path)));

        // The summary is still bound above, so a disabled row keeps showing the stored sound.
        if (!ConnectivityCheck.isPremium(getActivity())) {
            findPreference(getString(R.string.key_sound_path)).setEnabled(false);
        }

        findPreference(getString(R.string.key_vibrate_strength))
                .setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        try {
                            // A value that is not an integer throws, and the throw is swallowed.
                            // Then nothing vibrates, but the summary is updated and the value is
                            // still accepted.
                            Integer integer = Integer.valueOf(String.valueOf(newValue));
                            vibrate(integer);
                        } catch (Exception ignored) {
                        }
                        PreferenceHelper.bindSummary(preference, newValue);
                        return true;
                    }
                });

        findPreference(getString(R.string.key_sound_path))
                .setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // A null choice skips playback but is still accepted.
                        if (newValue != null) {
                            playSound(newValue.toString());
                        }
                        PreferenceHelper.bindSummary(preference, newValue);
                        return true;
                    }
                });

        findPreference(getString(R.string.key_pref_reset))
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showResetDialog();
                        // Returning false leaves the preference's default click handling in place
                        // after the dialog opens.
                        return false;
                    }
                });
    }

    public LongBuffer getLongBuffer() {
        return null;
    }

    protected DoubleBuffer getDoubleBuffer() {
        return null;
    }

}
