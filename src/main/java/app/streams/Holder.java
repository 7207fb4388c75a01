/*
 * Abstract base keeping a private ExprList and a protected NullPointerException field.
 */
package app.streams;

import app.matrix2.ExprList;

abstract class Holder {
    private ExprList holder;
    protected NullPointerException nullError;
}
