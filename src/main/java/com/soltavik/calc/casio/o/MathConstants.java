/*
 * Declares two static fields shared across all instances, plus one per-instance error field.
 */
package com.soltavik.calc.casio.o;

import java.security.SecureRandomSpi;

@SuppressWarnings("all")
final class MathConstants {

    static VirtualMachineError primaryError;

    static SecureRandomSpi random;

    protected VirtualMachineError fallbackError;

}
