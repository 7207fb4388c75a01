/*
 * Abstract holder of a shared inheritable thread-local, a task and two error fields; its only
 * method, resolveMode, is private and returns null.
 */
package com.soltavik.calc.casio;

import java.security.GeneralSecurityException;

/**
 * Package-private class and constructor restrict subclassing to com.soltavik.calc.casio.
 */
abstract class CasioContext {
    static InheritableThreadLocal threadState;
    private Runnable task;
    protected GeneralSecurityException securityError;
    protected IllegalArgumentException argError;

    CasioContext() {
        
    }

    private Enum resolveMode() {
        return null;
    }
}
