/*
 * Abstract class with one public field and four methods, each returning null without using its
 * arguments.
 */
package app.solve.handler.equations;

import app.dialog.MatrixSelectSizeDialog;

import java.math.BigDecimal;
import java.security.AlgorithmParameters;
import java.security.CryptoPrimitive;
import java.security.NoSuchProviderException;
import java.security.Permission;
import java.time.ZoneOffset;

abstract class EquationBase {
    public AlgorithmParameters parameters;

    public Permission getPermission() { return null; }

    /**
     * Final, so subclasses cannot override it, unlike the other three.
     */
    final UnsupportedClassVersionError getVersionError() { return null; }

    /**
     * Synchronized, so calls lock on the instance even though nothing is computed.
     */
    synchronized BigDecimal createDecimal(Appendable windowManager, NoSuchProviderException parent) { return null; }

    strictfp CryptoPrimitive createPrimitive(MatrixSelectSizeDialog operatingSystem, ZoneOffset testingZone, Runnable operatingSystem2, Integer driver) { return null; }
}
