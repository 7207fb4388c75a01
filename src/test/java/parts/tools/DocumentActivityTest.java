/*
 * Exercises DocumentActivity's document list from start to finish. The fast-scroll list names
 * sections by first letter, the search field filters and renumbers the rows, and a tap opens a
 * document page in place of the list. Back hides the page and shows the search field again.
 */
package parts.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.documents.DocumentAdapter;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.document.DocumentActivity;

@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    /**
     * Measures the list at exactly 480×2000 and lays it out so rows exist as child views; index
     * counts laid-out children, not adapter positions.
     */
    private static String rowTitle(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.getChildAt(index).findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void documentsScrollBySectionSearchAndOpen() {
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        FastScrollRecyclerView list = activity.findViewById(R.id.recycler_view);
        DocumentAdapter adapter = (DocumentAdapter) list.getAdapter();
        // Fourteen documents, whose section names run from 'A' to 'T'.
        assertEquals(14, adapter.getItemCount());
        assertEquals("1. Abs", rowTitle(list, 0));
        assertEquals("A", adapter.getSectionName(0));
        assertEquals("T", adapter.getSectionName(13));
        // Scrolls the fast-scroll list to its end; the row just before the last visible one falls
        // in section 'S'.
        list.scrollToPositionAtProgress(1f);
        assertEquals("S", adapter.getSectionName(((android.support.v7.widget.LinearLayoutManager)
                list.getLayoutManager()).findLastVisibleItemPosition() - 1));

        ((EditText) activity.findViewById(R.id.edit_search)).setText("sin");
        // Typing 'sin' filters at once to two rows, and the numbering restarts at 1 in the
        // filtered list.
        assertEquals(2, adapter.getItemCount());
        assertEquals("1. ArcSin", rowTitle(list, 0));
        // The second filtered row opens the Sin page: the scroll view's content holds a title line
        // and then a body that mentions 'sine'.
        list.getChildAt(1).performClick();
        ViewGroup page = activity.findViewById(R.id.scroll_view);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("Sin", activity.getTitle().toString());
        ViewGroup content = (ViewGroup) page.getChildAt(0);
        assertEquals("Sin", ((TextView) content.getChildAt(0)).getText().toString());
        assertTrue(((TextView) content.getChildAt(1)).getText().toString().contains("sine"));

        // Back hides the page and makes the search container visible again.
        activity.onBackPressed();
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_search).getVisibility());
    }
}
