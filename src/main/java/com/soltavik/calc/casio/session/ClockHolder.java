/*
 * Final holder of a public Clock, a volatile error field and a transient AccessController
 * reference.
 */
package com.soltavik.calc.casio.session;

import java.security.AccessController;
import java.time.Clock;

final class ClockHolder {
    volatile OutOfMemoryError lastError;

    public Clock clock;

    transient AccessController accessController;

}
