package app.text;

import java.util.List;

/**
 * Told by SearchTask when a search starts and what it found, on the main thread.
 */
public interface SearchCallback<E> {
    void onStart();

    void onResult(List<E> results);
}
