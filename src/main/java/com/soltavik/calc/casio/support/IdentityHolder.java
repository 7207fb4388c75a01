package com.soltavik.calc.casio.support;

import java.security.DigestException;
import java.security.Identity;
import java.security.KeyFactory;
import java.security.SignedObject;

/**
 * Both methods return null whatever they are given.
 */
final class IdentityHolder {
    protected Identity identity;

    private String describe(DigestException digestException, KeyFactory keyFactory, InheritableThreadLocal threadLocal, Error error) {
        return null;
    }

    static SignedObject createSignedObject() {
        return null;
    }
}
