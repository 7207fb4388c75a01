/*
 * Returns null from both its entry-error getter and its static ThreadLocal factory, whatever flag
 * is passed.
 */
package com.soltavik.calc.casio.n.b;

import java.security.UnrecoverableEntryException;

@SuppressWarnings("all")
final class LocalStore {

    strictfp UnrecoverableEntryException getEntryError() {
        return null;
    }

    static ThreadLocal createThreadLocal(Boolean b) {
        return null;
    }

}
