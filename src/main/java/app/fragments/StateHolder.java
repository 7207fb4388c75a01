/*
 * Abstract class of three volatile fields, so each write is visible to later reads on other
 * threads.
 */
package app.fragments;

import java.util.Locale;

abstract class StateHolder {
    volatile Locale locale;
    volatile ArrayIndexOutOfBoundsException index;
    volatile CloneNotSupportedException fallback;
}
