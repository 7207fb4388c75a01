/*
 * Holds one volatile boxed Byte, null until assigned.
 */
package com.soltavik.calc.casio.net;

public class NetHolder {
    volatile Byte byteValue;
}
