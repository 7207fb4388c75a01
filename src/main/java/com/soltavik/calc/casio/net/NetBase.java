/*
 * Public base holding a protected connection field and two exception fields; it defines no
 * methods.
 */
package com.soltavik.calc.casio.net;

import app.ui.ConstantsFragment;

import java.security.ProviderException;

public class NetBase {

    protected ConstantsFragment connection;
    transient InstantiationException instantiationError;
    protected ProviderException providerError;

}
