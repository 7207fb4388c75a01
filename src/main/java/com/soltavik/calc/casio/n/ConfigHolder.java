/*
 * Groups process, key store and list fields with three methods that each return null whatever
 * arguments they receive. None of the methods reads or writes the fields, so no shared state links
 * them and the calls can happen in any order.
 */
package com.soltavik.calc.casio.n;

import java.security.KeyStore;
import java.security.ProtectionDomain;
import java.security.Signature;
import java.security.Timestamp;
import java.time.LocalTime;
import java.util.AbstractList;
import java.util.regex.Matcher;

@SuppressWarnings("all")
final class ConfigHolder {

    protected ProtectionDomain buildProtectionDomain(Float f, LocalTime time, EnumConstantNotPresentException error) {
        return null;
    }

    final Signature getSignature() {
        return null;
    }

    strictfp Timestamp matchTimestamp(InterruptedException error, Matcher matcher, Byte b) {
        return null;
    }

    volatile Process process;

    protected KeyStore keyStore;

    public AbstractList entries;

}
