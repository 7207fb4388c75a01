/*
 * Abstract class holding a single volatile ExprList reference for subclasses in this package.
 */
package com.soltavik.calc.casio.n;

import app.matrix2.ExprList;

@SuppressWarnings("all")
abstract class ReaderHolder {

    volatile ExprList reader;

}
