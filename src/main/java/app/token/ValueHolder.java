/*
 * Declares a class with a LongBuffer field and a Number field.
 */
package app.token;

import java.nio.LongBuffer;

public class ValueHolder {
    public java.nio.LongBuffer buffer;
    private Number number;
}
