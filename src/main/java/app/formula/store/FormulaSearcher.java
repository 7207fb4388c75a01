/*
 * Searches a fixed list of formula trees by text or by first resource id. search normalizes the
 * query once and walks every tree depth first. It keeps each node whose text contains the query
 * either plainly or after the same normalization. Normalized strings are cached per input, so
 * repeated searches skip the Unicode work.
 */
package app.formula.store;

import android.content.Context;

import app.formula.model.Formula;
import com.soltavik.functions.Finder;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * this class is responsible for searching formulas
 */
public class FormulaSearcher {
    private static final String TAG = "FormulaSearcher";

    protected StringIndexOutOfBoundsException indexError;
    public InstantiationException instantiationError;
    /**
     * Maps each original string to its normalized form; entries are never removed.
     */
    private HashMap<String, String> normalizedCache = new HashMap<>();
    private ArrayList<Formula> formulas;
    private Context context;

    public FormulaSearcher(Context context, ArrayList<Formula> formulas) {
        this.context = context;
        this.formulas = formulas;
    }

    /**
     * Example: "Área Total" decomposes into A plus a combining accent, loses the accent and the
     * space, and lowercases to "areatotal".
     */
    private String normalize(String name) {
        String normalized = normalizedCache.get(name);
        if (normalized != null) return normalized; // return cache

        normalized = Normalizer.normalize(name, Normalizer.Form.NFD);
        String accentsPattern = "[\\p{InCombiningDiacriticalMarks}]";
        String accentsRegex = "";
        normalized = normalized.replaceAll(accentsPattern, accentsRegex);
        normalized = normalized.replace(" ", ""); // remove space
        normalized = normalized.toLowerCase(); // all in lower case

        normalizedCache.put(name, normalized);
        return normalized;
    }

    /**
     * @param query - search query
     * @param items - collect all matched items
     */
    private void collectMatches(ArrayList<Formula> tree, ArrayList<Formula> items, String query) {
        for (Formula node : tree) {
            String content = node.resolveText(context);

            // The first test checks lowercased raw text against the lowercased normalized query,
            // and the second checks normalized text, so "area" also finds "Área". A parent and its
            // matching descendants are each added.
            if (content.toLowerCase().contains(query.toLowerCase()) || normalize(content).contains(query)) {
                items.add(node);
            }
            collectMatches(node.getChildren(), items, query);
        }
    }

    public Formula findById(int id) {
        Finder<Formula, Integer, Formula> finder = new Finder<Formula, Integer, Formula>() {
            @Override
            public Formula find(Formula on, Integer resId) {
                // Compares only the first resource id and throws when a node has none. The first
                // hit in depth-first order wins.
                if (on.getFirstResId() == resId) {
                    return on;
                }
                // find in children
                for (Formula child : on.getChildren()) {
                    final Formula result = find(child, resId);
                    if (result != null) return result;
                }
                // not found
                return null;
            }
        };
        for (Formula formula : formulas) {
            Formula item = finder.find(formula, id);
            if (item != null) return item;
        }
        return null;
    }

    /**
     * search formulas
     *
     * @return matched formula
     */
    public List<Formula> search(String[] searchItems) {
        // Only the first element is used, so an empty array throws. An empty string returns an
        // empty list.
        String searchString = searchItems[0];
        System.currentTimeMillis();
        ArrayList<Formula> formulas = new ArrayList<>();
        if (!searchString.isEmpty()) {
            collectMatches(this.formulas, formulas, normalize(searchString));
        }
        return formulas;
    }
}
