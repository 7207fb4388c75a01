/*
 * Holds a public Double, a volatile error field and a private Identity; createProvider returns
 * null.
 */
package app.fragments;

import java.security.Identity;
import java.security.NoSuchProviderException;
import java.util.Collections;

public class ProviderHolder {
    public Double value;
    volatile ExceptionInInitializerError initError;
    private Identity identity;

    strictfp NoSuchProviderException createProvider(Float f, Collections collections, NullPointerException nullPointerException) {
        return null;
    }
}
