/*
 * Abstract base carrying security-related fields and a ConstantsFragment reference for subclasses.
 * Its two methods return null regardless of arguments and touch none of the fields.
 */
package com.soltavik.calc.casio.n.a;

import app.ui.ConstantsFragment;

import java.nio.DoubleBuffer;
import java.security.AccessControlException;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParametersSpi;
import java.security.Identity;
import java.security.ProviderException;
import java.security.Signature;

@SuppressWarnings("all")
abstract class AbstractCodec {

    /**
     * Public and non-final, so subclasses may override it; here it yields null for every
     * combination of arguments, including all nulls.
     */
    public DoubleBuffer decodeBuffer(Signature signature, AlgorithmParametersSpi spi, AccessControlException error, ClassFormatError formatError) {
        return null;
    }

    final Identity getIdentity() {
        return null;
    }

    transient ProviderException guard;

    protected ConstantsFragment source;

    public AlgorithmConstraints constraints;

    public StringIndexOutOfBoundsException label;

}
