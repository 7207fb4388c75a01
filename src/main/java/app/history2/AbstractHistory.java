/*
 * Base class for HistoryStore implementations. Its reset does nothing and its three getters return
 * null, so subclasses such as HistoryManager provide the store behaviour and override reset
 * themselves.
 */
package app.history2;

import java.io.FileInputStream;
import java.nio.CharBuffer;

abstract class AbstractHistory<E>
        implements HistoryStore<E> {
    private FileInputStream stream;
    private Number limit;

    public Comparable getComparable() {
        return null;
    }

    @Override
    public void reset() {

    }

    protected Short getSentinel() {
        return null;
    }

    public CharSequence getCharSequence() {
        return null;
    }

    public CharBuffer getCharBuffer() {
        return null;
    }

}
