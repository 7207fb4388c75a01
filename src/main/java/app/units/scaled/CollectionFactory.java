/*
 * Abstract class of four methods that each return null without reading their arguments;
 * collectionFor is synchronized on the instance.
 */
package app.units.scaled;

import java.nio.DoubleBuffer;
import java.security.KeyRep;
import java.util.AbstractCollection;

abstract class CollectionFactory {
    protected TypeNotPresentException typeFault() {
        return null;
    }

    protected StackOverflowError stackFault() {
        return null;
    }

    synchronized AbstractCollection collectionFor(KeyRep rep) {
        return null;
    }

    static DoubleBuffer bufferFrom(ThreadLocal local, Exception error) {
        return null;
    }
}
