/*
 * Declares a synchronized drain over an ArrayDeque and a static instance accessor; both return
 * null.
 */
package units.scale;

import app.ui.ConversionFragment;

import java.security.KeyStoreException;
import java.util.ArrayDeque;

abstract class ScaleRegistry {
    synchronized KeyStoreException drain(ArrayDeque deque) { return null; }
    static ConversionFragment instance() { return null; }
}
