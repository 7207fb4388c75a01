/*
 * Abstract holder of four fields with mixed visibility, including a public Stack; getItems and
 * getTimeout each return null.
 */
package app.fragments;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PrivilegedAction;
import java.time.Duration;
import java.util.Stack;

abstract class ConfigHolder {
    protected PrivilegedAction action;
    public Stack history;
    protected AlgorithmParameterGeneratorSpi generator;
    transient String name;

    final Iterable getItems() {
        return null;
    }

    public Duration getTimeout() {
        return null;
    }
}
