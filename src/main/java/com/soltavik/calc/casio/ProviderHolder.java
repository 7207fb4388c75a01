/*
 * Abstract holder exposing a single public security provider field.
 */
package com.soltavik.calc.casio;

import java.security.Provider;

abstract class ProviderHolder {
    public Provider provider;

    ProviderHolder() {
    }
}
