/*
 * Generic contract for a stored item list: read all, add, clear, update and remove.
 */
package app.storage;

import java.util.List;

import org.json.JSONException;

public interface ItemStore<I> {

    List<I> getAll();

    void add(I item) throws JSONException;

    void clear();

    void update(I item);

    void remove(I item);
}
