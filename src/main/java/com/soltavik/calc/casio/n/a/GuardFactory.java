/*
 * Pairs a private guard builder, which returns null for any arguments, with a transient
 * access-error field.
 */
package com.soltavik.calc.casio.n.a;

import java.nio.DoubleBuffer;
import java.security.AccessControlException;
import java.security.GuardedObject;

@SuppressWarnings("all")
final class GuardFactory {

    private GuardedObject createGuard(StrictMath math, DoubleBuffer buffer) {
        return null;
    }

    transient AccessControlException accessError;

}
