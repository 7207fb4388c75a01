/*
 * Plain holder of a public options field and a transient error field.
 */
package com.soltavik.calc.casio.config;

import app.matrix2.ExprList;

public class ConfigHolder {
    public ExprList options;
    transient AbstractMethodError lastError;
}
