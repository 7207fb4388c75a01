/*
 * Wraps a MainActivity built with Robolectric so tests drive it as a user would. start() routes
 * AsyncTask work onto a counted thread pool. Every action ends with settle(), which idles the main
 * looper until that count is zero: key presses, mode picks, menu items, a Settings round trip and
 * recreation. mode(), type(), press() and menu() return the same wrapper for chaining; text() and
 * line() read the display back. The pending counter and the pool are static, so every instance in
 * the JVM shares them.
 */
package parts.modesb;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.expression.ExpressionConverter;
import app.mode.CalcMode;
import app.mode.InequalityMode;
import app.mode.Mode;
import app.mode.ModeRegistry;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

/** The launcher driven as a user drives it: the mode picker, then keys. */
final class Calc {
    /**
     * Taken once from the controller; recreate() returns a new Calc around the rebuilt activity
     * rather than changing this one.
     */
    final MainActivity activity;
    private final ActivityController<MainActivity> controller;

    private Calc(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** The screen made again with its saved state, as after a rotation. */
    Calc recreate() {
        Calc calc = new Calc(controller.recreate());
        calc.settle();
        return calc;
    }

    /** Opens Settings from the top bar and comes back without a change, the calculator stopped behind them. */
    Calc settings() {
        press(R.id.btn_setting);
        // The settings key starts SettingsActivity for a result; its request intent is kept so the
        // same intent launches the settings screen here.
        org.robolectric.shadows.ShadowActivity.IntentForResult request =
                Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The calculator is paused and stopped before Settings is built, restarted before the
        // result arrives and resumed after it, as when another screen covers it.
        controller.pause().stop();
        android.app.Activity settings = Robolectric.buildActivity(
                com.soltavik.calc.casio.v2.settings.SettingsActivity.class, request.intent).setup().visible().get();
        settings.finish();
        controller.restart();
        // The finished Settings' result code is handed back with no data intent.
        Shadows.shadowOf(activity).receiveResult(request.intent, Shadows.shadowOf(settings).getResultCode(), null);
        controller.resume();
        settle();
        return this;
    }

    /** Background tasks run here, counted, so settle() knows when they are done. */
    private static final AtomicInteger pending = new AtomicInteger();
    private static final ExecutorService threads = Executors.newCachedThreadPool();

    static Calc start() {
        // Each task is counted before it is queued and uncounted in finally, so a task that throws
        // still lets settle() return early.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            pending.incrementAndGet();
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
        Context context = RuntimeEnvironment.getApplication();
        // Started from the package's launcher intent, as the home screen would start it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Calc calc = new Calc(Robolectric.buildActivity(MainActivity.class, launch).setup().visible());
        calc.settle();
        return calc;
    }

    /** Opens the mode picker and taps the mode's row (an inequality: its relation's button). */
    Calc mode(Mode mode) {
        press(R.id.btn_modes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        int row = 0;
        Mode previous = null;
        for (Mode m : ModeRegistry.getAllModes()) {
            // Consecutive inequality modes of equal degree share one picker row, each relation
            // being a button in it. So row advances only when a mode does not join the one before.
            // For example, two degree-2 inequalities next to each other keep the same row.
            boolean joins = m instanceof InequalityMode && previous instanceof InequalityMode
                    && ((InequalityMode) m).getDegree() == ((InequalityMode) previous).getDegree();
            if (previous != null && !joins) row++;
            if (m.equals(mode)) break;
            previous = m;
        }
        // The fixed 1080×1920 measure and layout make the RecyclerView bind the row's view holder;
        // without a layout findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        if (mode instanceof InequalityMode) {
            String op = ((InequalityMode) mode).getOperator();
            // Any operator other than ">", "<" and ">=" falls through to the less-or-equal button.
            int id = op.equals(">") ? R.id.btn_greater : op.equals("<") ? R.id.btn_less
                    : op.equals(">=") ? R.id.btn_greater_equal : R.id.btn_less_equal;
            item = item.findViewById(id);
        }
        item.performClick();
        settle();
        return this;
    }

    /** Keys by their labels: digits, '-' the (-) key, '.', '=' and 'C' (AC); or ids. */
    Calc type(String keys) {
        for (char c : keys.toCharArray()) {
            switch (c) {
                case '-': press(R.id.btn_neg); break;
                case '.': press(R.id.btn_decimal_separator); break;
                case '=': press(R.id.btn_equals); break;
                case 'C': press(R.id.btn_clear); break;
                case ' ': break;
                // Any other character is mapped as c - '0' into the ten digit key names, resolved
                // by resource name at run time.
                default:
                    press(activity.getResources().getIdentifier(new String[]{"btn_zero", "btn_one", "btn_two",
                            "btn_three", "btn_four", "btn_five", "btn_six", "btn_seven", "btn_eight",
                            "btn_nine"}[c - '0'], "id", activity.getPackageName()));
            }
        }
        return this;
    }

    Calc press(int... ids) {
        for (int id : ids) {
            View key = activity.findViewById(id);
            // The assertion message is the id's entry name, so a key absent from the current
            // layout is reported by name.
            assertNotNull(activity.getResources().getResourceEntryName(id), key);
            key.performClick();
            settle();
        }
        return this;
    }

    /** Opens the mode's menu with SHIFT 1 and taps the item at the end of titles (through its submenus). */
    Calc menu(String... titles) {
        press(R.id.btn_shift, R.id.btn_one);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        MenuItem item = null;
        // Titles are matched exactly, one menu level at a time, descending into a submenu when the
        // matched item has one. The last matched item is clicked through the popup's listener, not
        // by a tap.
        for (String title : titles) {
            item = null;
            for (int i = 0; i < menu.size() && item == null; i++) {
                if (menu.getItem(i).getTitle().toString().equals(title)) item = menu.getItem(i);
            }
            assertNotNull(title, item);
            if (item.hasSubMenu()) menu = item.getSubMenu();
        }
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        settle();
        return this;
    }

    /** Runs the main looper until the background evaluations are done and their results shown. */
    void settle() {
        // At most 3000 rounds with 10 ms sleeps, about 30 seconds, after which it returns without
        // failing. pending is checked again after a second idle because a callback run by the
        // first idle can queue a new task.
        for (int i = 0; i < 3000; i++) {
            ShadowLooper.idleMainLooper();
            if (pending.get() == 0) {
                ShadowLooper.idleMainLooper();
                if (pending.get() == 0) return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    String text(int id) {
        View view = activity.findViewById(id);
        // A FormulaView draws its content, so its text is recovered through the Drawn helper; any
        // other view is read as a TextView.
        if (view instanceof FormulaView) return parts.Drawn.text((FormulaView) view);
        return ((TextView) view).getText().toString();
    }

    /** The input line and the result line, e.g. "x1= 2". */
    String line() {
        return text(R.id.display_input) + " " + text(R.id.display_output);
    }
}
