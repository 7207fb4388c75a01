/*
 * Final class holding a security manager, a volatile stack, a volatile key error and an offset
 * time.
 */
package com.soltavik.calc.casio.p.d;

import java.security.UnrecoverableKeyException;
import java.time.OffsetTime;
import java.util.Stack;

@SuppressWarnings("all")
final class ErrorState {

    protected SecurityManager securityManager;

    volatile Stack stack;

    volatile UnrecoverableKeyException keyError;

    public OffsetTime offsetTime;

}
