/*
 * Keeps recent search strings in the default shared preferences as one string joined by a heart
 * separator. Each add reads the whole list, appends, drops the oldest entries down to the size
 * limit and writes the list back. clear stores an empty string.
 */
package app.formula.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.storage.ItemStore;

import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * history of search
 */

public class SearchHistory implements ItemStore<String> {
    private static final String SEPARATOR = "\u2764";
    private static final String PREF_KEY = "formula_search_history";
    private StringBuilder builder;
    private IllegalStateException stateError;
    private int maxSize;
    private Context context;

    public SearchHistory(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    protected OutputStreamWriter createWriter() {
        return null;
    }

    @Override
    public List<String> getAll() {
        // An empty stored value gives an empty list. The result is a new ArrayList, so callers may
        // modify it.
        String historyLines = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY, "");
        if (historyLines.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(historyLines.split(SEPARATOR)));
    }

    @Override
    public void add(String s) {
        List<String> all = getAll();
        all.add(s);
        // Example: with a limit of 3 and [a, b, c], adding d gives [b, c, d]. Duplicates are kept,
        // and apply writes asynchronously.
        while (all.size() > maxSize) {
            all.remove(0);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String preferenceContent = TextUtils.join(SEPARATOR, all);
        preferences.edit().putString(PREF_KEY, preferenceContent).apply();
    }

    @Override
    public void update(String s) {

    }

    @Override
    public void remove(String s) {

    }

    @Override
    public void clear() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString(PREF_KEY, "").apply();
    }
}
