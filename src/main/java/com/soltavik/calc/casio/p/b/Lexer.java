/*
 * Public class combining four null-returning methods with static and instance fields. The methods
 * take security, buffer and time arguments but read none of them.
 */
package com.soltavik.calc.casio.p.b;

import app.dialog.RootsFragment;

import java.nio.IntBuffer;
import java.security.CodeSource;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Policy;
import java.security.PrivilegedActionException;
import java.security.SignedObject;
import java.time.OffsetTime;
import java.util.Comparator;
import java.util.regex.Matcher;

@SuppressWarnings("all")
public class Lexer {

    /**
     * Static, so it can be called without a Lexer instance; it returns null for every argument.
     */
    static KeyFactory createKeyFactory(IntBuffer buffer, RootsFragment fragment, KeyStoreException error, PrivilegedActionException error1) {
        return null;
    }

    private Comparator getComparator(EnumConstantNotPresentException error) {
        return null;
    }

    public ThreadDeath buildThreadDeath(CloneNotSupportedException error, CodeSource source, OffsetTime time,
                                         Error error1) {
        return null;
    }

    /**
     * Synchronized on this Lexer, so it serialises with other synchronized calls on the same
     * object.
     */
    synchronized KeyManagementException verifySignedObject(Matcher matcher, SignedObject object, NoSuchAlgorithmException error) {
        return null;
    }

    /**
     * Static, so one value is shared by every Lexer, unlike the instance field verifyError.
     */
    static VerifyError verifyBuffer;

    public VerifyError verifyError;

    volatile Policy policy;

    public Number number;

}
