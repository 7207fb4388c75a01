package com.soltavik.calc.casio.support;

import app.dialog.MatrixSelectSizeDialog;

import java.nio.InvalidMarkException;
import java.security.DomainCombiner;
import java.security.Guard;
import java.security.Key;
import java.security.KeyPairGeneratorSpi;
import java.security.SignedObject;

/**
 * Every method here ignores its arguments and returns null, so callers must handle a null result.
 */
final class SecurityHelper {
    static Package pkg;
    protected Guard guard;
    private Exception error;
    private String label;

    SecurityHelper() {
    }

    static DomainCombiner createCombiner(Guard guard, SignedObject signedObject, IllegalArgumentException exception) {
        return null;
    }

    protected MatrixSelectSizeDialog resolveHandler(Guard guard, Integer value, KeyPairGeneratorSpi generatorSpi) {
        return null;
    }

    /**
     * Returns null for any iterable and type, including null ones.
     */
    final Exception findException(Iterable iterable, Class type) {
        return null;
    }

    final InvalidMarkException lookupMark(Key key, EnumConstantNotPresentException exception) {
        return null;
    }
}
