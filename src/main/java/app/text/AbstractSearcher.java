/*
 * Filters a list of items by search tokens. search walks the stored list in order and keeps each
 * item for which the subclass's matches returns true, so the results keep the list's order and an
 * empty list gives an empty result. search is final, so subclasses can change only the per-item
 * test.
 */
package app.text;

import java.io.CharConversionException;
import java.io.SequenceInputStream;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSearcher<E> implements EquationSource<E> {
    private static final String TAG = "DefaultSearcher";

    /**
     * Stored as the reference passed to the constructor, so later changes to the caller's list
     * show up in later searches.
     */
    private List<E> items;

    public AbstractSearcher(List<E> items) {
        this.items = items;
    }

    protected Class getItemClass() {
        return null;
    }

    @Override
    public final List<E> search(String[] tokens) {
        long timeStart = System.currentTimeMillis();

        List<E> result = new ArrayList<>();
        for (E item : items) {
            if (matches(item, tokens)) {
                result.add(item);
            }
        }

        long timeEnd = System.currentTimeMillis();
        return result;
    }

    /**
     * Called once per item, in list order, with the same tokens array that was passed to search.
     */
    public abstract boolean matches(E item, String[] tokens);

    protected SequenceInputStream getStream() {
        return null;
    }

    protected DoubleBuffer getBuffer() {
        return null;
    }

    protected CharConversionException getError() {
        return null;
    }
}
