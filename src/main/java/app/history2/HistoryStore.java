/*
 * Defines an ordered history store: bulk read and clear, indexed get and removal, a capacity
 * limit, and a cursor moved by next, previous and reset and read through getPosition.
 */
package app.history2;

import java.util.List;

public interface HistoryStore<E> {
    List<E> getAll();

    void add(E element);

    int size();

    int getCapacity();

    boolean removeAt(int index);

    boolean remove(E element);

    E get(int index);

    void clear();

    E next();

    E previous();

    int getPosition();

    void reset();
}
