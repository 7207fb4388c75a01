/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.soltavik.calc.casio.io;

final class IoBase {
}
