/*
 * Two helpers that return null for any arguments; buildBoundsError is strictfp, which affects only
 * floating-point arithmetic and so changes nothing in this body.
 */
package app.calculator.presenter;

import java.security.AlgorithmParameters;
import java.security.Provider;

public class ResultFactory {
    static AlgorithmParameters createParameters(StringBuffer buffer, NoSuchMethodError error, NumberFormatException formatError) {
        return null;
    }

    strictfp IndexOutOfBoundsException buildBoundsError(NoClassDefFoundError code, Provider provider, VerifyError verifyError) {
        return null;
    }

}
