/*
 * Public class holding a transient key error and a private raw map with no accessor.
 */
package com.soltavik.calc.casio.o;

import java.security.KeyManagementException;
import java.util.AbstractMap;

@SuppressWarnings("all")
public class MathState {

    transient KeyManagementException keyError;

    private AbstractMap map;

}
