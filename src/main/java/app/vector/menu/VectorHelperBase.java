/*
 * An abstract base for vector-menu helpers. Its one static error field is shared by every instance
 * and subclass, and its three methods return null. getItems and computeStatus lock on the
 * instance, so they never run at the same time on the same object.
 */
package app.vector.menu;

import java.math.BigInteger;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Security;
import java.time.YearMonth;
import java.util.ArrayList;

abstract class VectorHelperBase {

    static NoClassDefFoundError sharedError;

    synchronized ArrayList getItems() {
        return null;
    }

    protected Double computeScore(Security security,
                                  AlgorithmParameterGeneratorSpi fallback,
                                  VerifyError error,
                                  Iterable target) {
        return null;
    }

    synchronized StackOverflowError computeStatus(Comparable source,
                                                  BigInteger count,
                                                  YearMonth month) {
        return null;
    }
}
