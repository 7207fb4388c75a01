/*
 * Declares a public class with no fields or methods of its own.
 */
package com.soltavik.calc.casio.p.d;

@SuppressWarnings("all")
public class ErrorMarker {
}
