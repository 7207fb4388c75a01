package parts.modesa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.FullKeyboardFragment;
import app.expression.ExpressionConverter;
import app.mode.Mode;
import app.view.cursor.InputDisplay;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

/** The launcher's calculator screen, driven through its keys. */
final class Screen {
    final MainActivity activity;

    private Screen(MainActivity activity) {
        this.activity = activity;
    }

    /** Starts the launcher activity as Android does and puts the calculator in a mode. */
    static Screen start(Mode mode) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        Screen screen = new Screen((MainActivity) activity);
        screen.idle();
        return screen.mode(mode);
    }

    /** Opens the mode picker (MODE) and taps the mode's row. */
    Screen mode(Mode mode) {
        press(R.id.btn_modes);
        android.support.v7.widget.RecyclerView list = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.recycler_view);
        int row = app.mode.ModeRegistry.getAllModes().indexOf(mode);
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        return this;
    }

    FullKeyboardFragment keyboard() {
        return (FullKeyboardFragment) activity.getSupportFragmentManager().findFragmentByTag(FullKeyboardFragment.TAG);
    }

    /** Presses keys one after the other, letting the screen settle after each. */
    Screen press(int... ids) {
        for (int id : ids) {
            View key = activity.findViewById(id);
            if (key == null) throw new AssertionError("no key " + activity.getResources().getResourceEntryName(id));
            key.performClick();
            idle();
            if (id == R.id.btn_equals) settle();
        }
        return this;
    }

    /** Picks an item of the popup menu the last key opened. */
    Screen choose(int itemId) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null) throw new AssertionError("no menu open");
        android.view.MenuItem item = popup.getMenu().findItem(itemId);
        if (item == null) throw new AssertionError("no item " + activity.getResources().getResourceEntryName(itemId));
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
        return this;
    }

    /** The dialog fragment shown last, by its class. */
    <T extends android.support.v4.app.DialogFragment> T dialog(Class<T> type) {
        android.support.v4.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        if (f == null) throw new AssertionError("no dialog " + type.getSimpleName());
        return type.cast(f);
    }

    /** Chooses an entry of a spinner in the dialog and presses one of its buttons. */
    Screen inDialog(android.support.v4.app.DialogFragment dialog, int spinnerId, int position) {
        ((android.widget.Spinner) dialog.getView().findViewById(spinnerId)).setSelection(position);
        idle();
        return this;
    }

    Screen clickInDialog(android.support.v4.app.DialogFragment dialog, int buttonId) {
        dialog.getView().findViewById(buttonId).performClick();
        idle();
        return this;
    }

    /** Waits for the evaluation started by = to show its result or its error. */
    void settle() {
        for (int i = 0; i < 200; i++) {
            app.core.KeyboardController controller = keyboard().getController();
            if (controller.getResult() != null) return;
            String out = text(R.id.display_output);
            if (out.contains("ERROR")) return;
            idle();
        }
    }

    void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for an evaluation on a background thread to reach the result line. */
    String result() {
        for (int i = 0; i < 100; i++) {
            String text = text(R.id.display_output);
            if (!text.isEmpty()) return text;
            idle();
        }
        return text(R.id.display_output);
    }

    /** The mode's name on the status line. */
    String label() {
        return ((android.widget.TextView) activity.findViewById(R.id.txt_mode)).getText().toString();
    }

    String input() {
        return text(R.id.display_input);
    }

    String text(int id) {
        View view = activity.findViewById(id);
        if (view instanceof FormulaView) return ExpressionConverter.toRawText(parts.Drawn.expression((FormulaView) view));
        if (view instanceof InputDisplay) return view.toString();
        return "";
    }

}
