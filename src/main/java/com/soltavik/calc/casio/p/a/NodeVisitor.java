/*
 * Abstract visitor whose visitNumber returns null rather than its number argument, with static
 * exception fields shared by all instances.
 */
package com.soltavik.calc.casio.p.a;

import java.security.KeyPair;

@SuppressWarnings("all")
abstract class NodeVisitor {

    public Number visitNumber(Number number, Exception error, UnsupportedClassVersionError error1) {
        return null;
    }

    static Exception exception;

    strictfp KeyPair getKeyPair() {
        return null;
    }

    static SecurityException securityError;

    transient SecurityManager securityManager;

}
