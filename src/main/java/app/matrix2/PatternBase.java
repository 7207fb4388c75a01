/*
 * Abstract base holding an overflow exception field and a class-wide negative-size exception
 * field; its signature, policy and matcher lookups return null.
 */
package app.matrix2;

import app.ui.ConstantsFragment;

import java.nio.BufferOverflowException;
import java.security.Policy;
import java.security.SignatureSpi;
import java.time.Period;
import java.util.regex.Matcher;

abstract class PatternBase {

    protected BufferOverflowException overflow;
    static NegativeArraySizeException negativeSize;

    private SignatureSpi signatureFor(Period period) {
        return null;
    }

    static Policy policyFor(ConstantsFragment fragment) {
        return null;
    }

    public Matcher matcher() {
        return null;
    }
}
