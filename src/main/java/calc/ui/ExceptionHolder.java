/*
 * Abstract class holding only a private ReflectiveOperationException field.
 */
package calc.ui;

abstract class ExceptionHolder {
    private ReflectiveOperationException reflectError;
}
