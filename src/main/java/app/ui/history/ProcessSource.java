/*
 * Declares a package-private final class with a volatile Short field and a resolveProcess method
 * that returns null for any map passed in.
 */
package app.ui.history;

import java.util.HashMap;

final class ProcessSource {
    volatile Short lastValue;

    final Process resolveProcess(HashMap v8Function) {
        return null;
    }
}
