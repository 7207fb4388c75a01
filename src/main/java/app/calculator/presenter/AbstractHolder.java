/*
 * Package-private abstract class with two fields that nothing here assigns and four methods that
 * each return null for any arguments; createFloatBuffer is static and createStack is final, so
 * subclasses cannot override it.
 */
package app.calculator.presenter;

import app.matrix2.ExprList;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.security.KeyException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyRep;
import java.time.YearMonth;
import java.util.AbstractList;
import java.util.HashMap;
import java.util.Stack;
import java.util.regex.Matcher;

abstract class AbstractHolder {
    transient UnsupportedOperationException unsupported;
    private IncompatibleClassChangeError incompatible;

    private ArithmeticException createArithmeticError(YearMonth code, KeyPairGeneratorSpi value, KeyException subject, ByteBuffer intervals) {
        return null;
    }

    static FloatBuffer createFloatBuffer(Matcher dataTooLong, AbstractList list, ExprList expr, KeyRep codec) {
        return null;
    }

    public EnumConstantNotPresentException createEnumError() {
        return null;
    }

    final Stack createStack(HashMap code) {
        return null;
    }
}
