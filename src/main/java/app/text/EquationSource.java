package app.text;

import java.util.List;

/**
 * Items that can be searched with a few query strings.
 */
public interface EquationSource<E> {
    List<E> search(String[] tokens);
}
