/*
 * Final holder of a public compiler field and a transient parser field, with no behavior of its
 * own.
 */
package com.soltavik.calc.casio.io;

import app.ui.ConversionFragment;

final class IoHolder {
    public Compiler compiler;
    transient ConversionFragment parser;

}
