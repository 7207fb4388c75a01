/*
 * Abstract type holding a config, a label and a key, with no methods.
 */
package app.core2;

import app.matrix2.Matrix2;

import java.security.Key;

abstract class KeyedRecord {
    public Matrix2 config;
    protected String label;
    protected Key secretKey;
}
