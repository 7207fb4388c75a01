/*
 * Exercises the history screen, both on its own and together with the calculator. Entries are put
 * in the COMPUTE-mode store directly, or by pressing keys on the calculator. The list is waited
 * for and laid out before its rows are read. Delete removes an entry from the list and from the
 * store. Edit finishes the screen and returns the entry, which the calculator takes up as a fresh
 * line.
 */
package parts.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.expression.ExpressionConverter;
import app.history2.HistoryEntry;
import app.history2.HistoryManager;
import app.mode.CalcMode;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.history.HistoryActivity;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The history screen: lists the calculations made, opens one, deletes one for good. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    /**
     * Builds a COMPUTE-mode entry from parsed text with a fixed time, so stored entries do not
     * depend on the clock.
     */
    private static HistoryEntry calculated(String input, String output, long time) {
        HistoryEntry entry = new HistoryEntry(ExpressionConverter.parse(input), ExpressionConverter.parse(output), CalcMode.COMPUTE);
        entry.setTime(time);
        return entry;
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms, until the screen has
     * attached an adapter. It then measures and lays the list out at 480×1600 so view holders
     * exist for the adapter positions.
     */
    private static RecyclerView openList(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Runs the main looper's queued work fifty times, so each key press is handled before the next
     * step.
     */
    private static void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** A row edited while a result is shown is a fresh line: the instant result follows it, keys go on from it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void calculationsMadeGoBackIntoTheCalculator() throws Exception {
        // Runs every AsyncTask inline on the thread that starts it, so results are ready once the
        // looper is settled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity calculator = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        settle();
        // Two calculations, 1+2 and 6*7, give two history entries.
        for (int key : new int[]{R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_equals,
                R.id.btn_six, R.id.btn_multiply, R.id.btn_seven, R.id.btn_equals}) {
            calculator.findViewById(key).performClick();
            settle();
        }

        Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        RecyclerView list = openList(history);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = null;
        // The row order is not relied on; the row whose output reads "3" is the 1+2 entry.
        for (int i = 0; i < 2; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(item.findViewById(R.id.display_output)).equals("3")) row = item;
        }
        row.findViewById(R.id.img_edit).performClick();
        // The entry passed to onEdit is the one the history screen put in its result intent, as a
        // real return would carry it.
        HistoryEntry picked = HistoryActivity.getEntry(shadowOf(history).getResultIntent());
        calculator.onEdit(picked);
        settle();
        assertEquals(text(row.findViewById(R.id.display_input)), text(calculator.findViewById(R.id.display_input)));
        assertEquals("3", text(calculator.findViewById(R.id.display_output)));
        // Saves a picture of the calculator in this state under the given name.
        com.soltavik.calc.casio.v2.StartTest.picture(calculator, "history_row_edited_over_result");
        for (int key : new int[]{R.id.btn_four, R.id.btn_multiply, R.id.btn_two, R.id.btn_equals}) {
            calculator.findViewById(key).performClick();
            settle();
        }
        // The keys continue from the end of the edited input, so 1+2 becomes 1+24*2 = 1+48 = 49.
        assertEquals("1+24*2", text(calculator.findViewById(R.id.display_input)));
        assertEquals("49", text(calculator.findViewById(R.id.display_output)));
    }

    private static String text(View display) {
        return parts.Drawn.text((FormulaView) display);
    }

    @Test
    public void listsOpensAndDeletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HistoryManager store = new HistoryManager(context, CalcMode.COMPUTE);
        // The store is cleared first, so the list holds only the two entries added here.
        store.clear();
        store.add(calculated("1+2", "3", 1000L));
        store.add(calculated("6*7", "42", 2000L));

        Activity activity = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        RecyclerView list = openList(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        // Delete the first row: it leaves the list and its file, so it is gone when the screen opens again.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        // Checked both in the adapter and through a fresh manager reading the store.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, new HistoryManager(context, CalcMode.COMPUTE).getAll().size());

        Activity again = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        RecyclerView listAgain = openList(again);
        assertEquals(1, listAgain.getAdapter().getItemCount());

        // Open the remaining one: the screen returns it to its caller.
        listAgain.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit).performClick();
        // Edit finishes the screen with RESULT_OK, and its intent carries the entry, which matches
        // the one entry left in the store.
        assertTrue(again.isFinishing());
        Intent result = shadowOf(again).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        HistoryEntry picked = HistoryActivity.getEntry(result);
        assertEquals(ExpressionConverter.toDisplayText(store.getAll().get(0).getInput()),
                ExpressionConverter.toDisplayText(picked.getInput()));
    }

    /** The rows of the history the launcher's History key opens draw no text cursor. */
    @Test
    public void rowsShowNoCursor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HistoryManager store = new HistoryManager(context, CalcMode.COMPUTE);
        store.clear();
        store.add(calculated("1+2", "3", 1000L));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity calculator = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        calculator.findViewById(R.id.btn_history).performClick();
        // The history screen is built from the intent the History key actually started, so it gets
        // that key's extras.
        Activity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(calculator).getNextStartedActivity()).setup().visible().get();
        View row = openList(history).findViewHolderForAdapterPosition(0).itemView;
        // Neither the input display nor the output display of a row shows a cursor.
        assertFalse(((FormulaView) row.findViewById(R.id.display_input)).isCursorVisible());
        assertFalse(((FormulaView) row.findViewById(R.id.display_output)).isCursorVisible());
    }
}
