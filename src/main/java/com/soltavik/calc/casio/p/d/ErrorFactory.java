/*
 * Abstract factory with no fields whose two methods return null for any arguments, so any non-null
 * result would come from an overriding subclass.
 */
package com.soltavik.calc.casio.p.d;

import java.nio.BufferUnderflowException;
import java.security.BasicPermission;
import java.security.DomainLoadStoreParameter;
import java.security.KeyPair;
import java.time.Period;
import java.util.regex.Pattern;

@SuppressWarnings("all")
abstract class ErrorFactory {

    /**
     * Synchronized on the instance; the integer, builder and period are not read.
     */
    synchronized BasicPermission buildPermission(Integer integer, StringBuilder builder, Period period) {
        return null;
    }

    protected BufferUnderflowException buildBufferError(KeyPair pair, Pattern pattern, DomainLoadStoreParameter parameter) {
        return null;
    }

}
