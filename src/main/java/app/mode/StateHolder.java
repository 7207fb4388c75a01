/*
 * Holds two transient fields, which Java serialization leaves out.
 */
package app.mode;

import java.security.SecureRandomSpi;

final class StateHolder {
    transient SecureRandomSpi randomSpi;
    transient Runnable pendingTask;
}
