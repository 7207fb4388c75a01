/*
 * Abstract state holder with a volatile error field that threads read without locking, a public
 * domain parameter, and a parameter generator factory that returns null.
 */
package com.soltavik.calc.casio.access;

import java.security.AlgorithmParameterGenerator;
import java.security.DomainLoadStoreParameter;
import java.security.NoSuchAlgorithmException;

abstract class AccessState {
    volatile NoSuchFieldError fieldError;
    public DomainLoadStoreParameter parameter;

    AccessState() {
        
    }

    strictfp AlgorithmParameterGenerator createParams(IllegalMonitorStateException error, 
        NoSuchAlgorithmException error1) {
        return null;
    }
}
