/*
 * Abstract base with two package-visible hooks, a synchronized access controller accessor and a
 * generator factory, both of which return null.
 */
package com.soltavik.calc.casio.access;

import java.security.AccessController;
import java.security.CodeSigner;
import java.security.KeyPairGeneratorSpi;
import java.security.PolicySpi;
import java.util.AbstractQueue;

abstract class AccessGate {
    AccessGate() {
        
    }

    synchronized AccessController getController() {
        return null;
    }

    protected KeyPairGeneratorSpi createGenerator(CodeSigner signer, PolicySpi spi, 
        Byte value, AbstractQueue queue) {
        return null;
    }
}
