/*
 * Turns calculator settings into short display strings and starts two outside actions: a feedback
 * email and the project web page. getDisplayFormatLabel and getModeName map a format or mode to
 * its shown text, and return an empty string when nothing matches. sendFeedbackEmail gathers saved
 * preferences through SettingsStore, plus device facts, into the mail body and hands it to an
 * email chooser. openWebsite fires a view intent and shows any failure in a toast. All methods are
 * static and keep no state.
 */
package app.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ShareCompat;

import app.calc.format.DisplayFormat;
import app.mode.CalcMode;
import app.mode.Mode;
import app.mode.SolverMode;
import app.settings3.SettingsStore;

import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.common.utils.ToastUtil;

import com.soltavik.calc.casio.v2.R;

import java.util.Locale;

public class AppActions {
    /**
     * NORMAL, and any value not listed, maps to an empty string rather than null, so callers can
     * show the result directly; ENG(SI) is a literal, not a string resource.
     */
    public static String getDisplayFormatLabel(Context context, DisplayFormat format) {
        switch (format) {
            case ENG:
                return context.getString(R.string.eng);
            case ENG_SI:
                return "ENG(SI)";
            case FIXED:
                return context.getString(R.string.fix);
            case SCI:
                return context.getString(R.string.sci);
            case NORMAL:
            default:
                return "";
        }
    }

    /**
     * The SolverMode test uses instanceof, so every SolverMode instance maps to SOLVE. A null mode
     * throws NullPointerException at the first equals, and an unmatched mode yields an empty
     * string.
     */
    public static String getModeName(Mode mode) {
        if (mode.equals(CalcMode.BASE_N)) {
            return "BASE";
        } else if (mode.equals(CalcMode.COMPUTE)) {
            return "MATH";
        } else if (mode.equals(CalcMode.COMPLEX)) {
            return "CMPLX";
        } else if (mode.equals(CalcMode.STAT)) {
            return "STAT";
        } else if (mode instanceof SolverMode) {
            return "SOLVE";
        } else if (mode.equals(CalcMode.TABLE)) {
            return "TABLE";
        } else if (mode.equals(CalcMode.MATRIX)) {
            return "MATRIX";
        } else if (mode.equals(CalcMode.VECTOR)) {
            return "VECTOR";
        }
        return "";
    }

    public static void sendFeedbackEmail(Activity context) {
        SettingsStore preference = new SettingsStore(context);
        // The subject is a fixed text, one space, then the package name.
        String subject = "Feedback for NCALC 3.6.2-beta-build-24-10-2018-02-release"
                + ' ' + context.getPackageName();
        StringBuilder builder = new StringBuilder();
        builder.append("API: ").append(Build.VERSION.SDK_INT).append("\n");
        // The fixed number is followed by p or f, depending on ConnectivityCheck.isPremium.
        builder.append("App version: 905")
                .append(ConnectivityCheck.isPremium(context) ? "p" : "f").append("\n");
        builder.append("Locale: ").append(Locale.getDefault().toString()).append("\n");
        String sampleKeyboard = context.getString(R.string.value_keyboard_natural_textbook_display);
        builder.append("Keyboard: ").append(preference.getStringPref(
                context.getString(R.string.pref_key_keyboard_style), sampleKeyboard)).append("\n");
        builder.append("Percent type: ").append(preference.getPercentCalculateType()).append("\n");
        // The last line of the body has no trailing newline.
        builder.append("Available core: ").append(Runtime.getRuntime().availableProcessors());
        // The message/rfc822 type limits the chooser to apps that handle email.
        ShareCompat.IntentBuilder.from(context)
                .setType("message/rfc822")
                .addEmailTo(AppConstants.SUPPORT_EMAIL)
                .setSubject(subject)
                .setText(builder.toString())
                .setChooserTitle("Select email client")
                .startChooser();
    }

    /**
     * Opens {@link AppConstants#APP_URL} in a viewer app.
     */
    public static void openWebsite(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.APP_URL));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(context, e.getMessage(), 0);
        }
    }
}
