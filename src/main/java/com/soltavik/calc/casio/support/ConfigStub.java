package com.soltavik.calc.casio.support;

/**
 * Declares no members and has only the implicit public no-argument constructor.
 */
public class ConfigStub {
}
