/*
 * Abstract holder of three fields, one of them volatile, with no methods.
 */
package app.solve.handler.single;

import java.util.regex.Matcher;

abstract class SingleHelperBase {
    protected ClassCircularityError circularityError;
    public Matcher matcher;
    volatile ClassNotFoundException notFoundError;
}
