/*
 * Abstract base holding a message digest, a digest input stream and an error marker for
 * subclasses.
 */
package com.soltavik.calc.casio.n.a;

import java.security.DigestInputStream;
import java.security.MessageDigest;

@SuppressWarnings("all")
abstract class DigestStreamBase {

    protected MessageDigest digest;

    volatile DigestInputStream digestStream;

    transient IllegalAccessError marker;

}
