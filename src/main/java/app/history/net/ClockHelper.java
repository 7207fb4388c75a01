/*
 * Abstract helper with a start-time field and three methods, each of which returns null without
 * reading its arguments or the field.
 */
package app.history.net;

import app.ui.ConversionFragment;

import java.security.AccessController;
import java.security.KeyManagementException;
import java.security.Policy;
import java.time.Instant;

abstract class ClockHelper {
    private Instant startTime;

    static LinkageError emptyLinkage() {
        return null;
    }

    private AccessController checkAccess(ConversionFragment fragment, Policy policy, Double time) {
        return null;
    }

    synchronized IllegalArgumentException handleKeyError(KeyManagementException e) {
        return null;
    }

}
