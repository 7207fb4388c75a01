/*
 * Checks the chemistry data layer without any activity. Equations and atoms are read straight from
 * the JSON file on disk and searched through EquationStore, and RichTextUtils turns equation text
 * into display text with subscript spans.
 */
package parts.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.style.SubscriptSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.text.RichTextUtils;
import chemistry.data.Equation;
import chemistry.data.EquationLoader;
import chemistry.ui.EquationStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChemistrySearchTest {
    /**
     * A relative path, resolved against the directory the tests run in.
     */
    private static final File DATA = new File("firebase-storage/chemistry/chemistry_data.json");

    /**
     * Collects the text under every SubscriptSpan in the order getSpans returns them; the cast
     * holds only when the text is a SpannableStringBuilder.
     */
    private static String subscripts(CharSequence text) {
        SpannableStringBuilder builder = (SpannableStringBuilder) text;
        StringBuilder result = new StringBuilder();
        for (SubscriptSpan span : builder.getSpans(0, builder.length(), SubscriptSpan.class)) {
            result.append(builder.subSequence(builder.getSpanStart(span), builder.getSpanEnd(span)));
        }
        return result.toString();
    }

    @Test
    public void reactantsH2AndO2FindWaterSynthesis() throws Exception {
        ArrayList<Equation> equations = EquationLoader.loadEquationsFromFile(DATA);
        // Each search takes two filters; an empty one leaves its side open, so {'', 'NaCl'}
        // matches two equations while {'H2', 'NaCl'} matches none.
        List<Equation> found = new EquationStore(equations).search(new String[]{"H2 + O2", ""});
        assertEquals(1, found.size());
        assertEquals("2H2 + O2 = 2H2O", found.get(0).getEquation());
        assertTrue(new EquationStore(equations).search(new String[]{"H2", "NaCl"}).isEmpty());
        assertEquals(2, new EquationStore(equations).search(new String[]{"", "NaCl"}).size());
        assertEquals(118, EquationLoader.loadAtomsFromFile(DATA).size());
    }

    @Test
    public void everyDigitAfterAnElementIsSubscript() {
        CharSequence text = RichTextUtils.toScriptText("C6H12O6 + 6O2 = 6CO2 + 6H2O");
        assertEquals("C6H12O6 + 6O2 → 6CO2 + 6H2O", text.toString());
        // Only digits that follow an element are subscripted: C6H12O6 gives '6', '12', '6', and
        // O2, CO2 and H2O each give '2', while the leading coefficients 6 stay plain.
        assertEquals("6126222", subscripts(text));
    }
}
