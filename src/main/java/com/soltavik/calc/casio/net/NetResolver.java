/*
 * Public resolver with one static and three instance methods, all returning null without using
 * their parameters.
 */
package com.soltavik.calc.casio.net;

import app.matrix2.ExprList;

import java.math.BigInteger;
import java.security.AllPermission;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivilegedExceptionAction;
import java.time.LocalDate;
import java.time.Year;

public class NetResolver {
    /**
     * Static; the error argument is ignored and null is returned.
     */
    static PrivilegedExceptionAction resolveAction(ArrayIndexOutOfBoundsException error) {
        return null;
    }

    public ExprList resolveConnection(KeyPair pair) {
        return null;
    }

    /**
     * Final, so subclasses cannot replace this null result.
     */
    final KeyPairGenerator createKeyPairGenerator(BigInteger value, Year year) {
        return null;
    }

    private AllPermission resolvePermission(LocalDate date, Readable readable) {
        return null;
    }
}
