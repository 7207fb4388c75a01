/*
 * Abstract base whose two methods return null and whose static fragment field is shared by all
 * instances.
 */
package com.soltavik.calc.casio.n.b;

import app.ui.ConversionFragment;

import java.nio.DoubleBuffer;
import java.security.SignatureSpi;

@SuppressWarnings("all")
abstract class SignatureBase {

    final NoSuchFieldException getFieldError() {
        return null;
    }

    strictfp DoubleBuffer spiBuffer(Class c, SignatureSpi spi, DoubleBuffer buffer) {
        return null;
    }

    static ConversionFragment registry;

}
