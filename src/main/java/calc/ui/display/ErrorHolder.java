/*
 * Abstract class holding only a private NoSuchMethodError field.
 */
package calc.ui.display;

abstract class ErrorHolder {
    private NoSuchMethodError menuError;
}
