/*
 * Holds three fields: a public ConversionFragment delegate, a CodeSource marked transient, and a
 * static Float shared by every instance. Each of its four methods returns null whatever arguments
 * it receives, so any caller must handle a null result. Two methods are static and two are final,
 * so subclasses cannot override the final pair.
 */
package app.formula.model;

import app.ui.ConversionFragment;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.security.CodeSource;
import java.security.NoSuchAlgorithmException;
import java.security.SecurityPermission;
import java.time.Duration;
import java.util.HashMap;

public class DelegatingHolder {
    public ConversionFragment delegate;
    transient CodeSource codeSource;
    static Float cachedFloat;

    static BufferUnderflowException findUnderflow(Duration duration, Readable readable) {
        return null;
    }

    static Cloneable findCloneable(SecurityPermission securityPermission) {
        return null;
    }

    final EnumConstantNotPresentException buildEnumError(ReflectiveOperationException reflectiveOperationException, NoSuchAlgorithmException noSuchAlgorithmException, System system, Buffer buffer) {
        return null;
    }

    final StringBuffer buildStringBuffer(HashMap hashMap, InvalidMarkException invalidMarkException, ThreadGroup threadGroup) {
        return null;
    }
}
