/*
 * Abstract holder of one transient KeyPairGenerator field, null until assigned.
 */
package com.soltavik.calc.casio.store;

import java.security.KeyPairGenerator;

abstract class KeyGenHolder {
    transient KeyPairGenerator keyGenerator;
}
