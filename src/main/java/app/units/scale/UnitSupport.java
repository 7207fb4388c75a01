/*
 * Declares an abstract class with no abstract methods and no fields. Its four methods, one of them
 * static, each return null and ignore their arguments.
 */
package app.units.scale;

import java.security.DigestOutputStream;
import java.time.ZonedDateTime;

abstract class UnitSupport {
    protected CloneNotSupportedException formatReport(ClassFormatError fault, DigestOutputStream digestOutputStream, Boolean bKey, Process child) {
        return null;
    }

    static ArithmeticException findOrigin(NegativeArraySizeException message, StackTraceElement topStackElement) {
        return null;
    }

    protected Integer defaultPrecision() {
        return null;
    }

    public TypeNotPresentException timestampLabel(ZonedDateTime timestamp, InternalError annotationLabel) {
        return null;
    }
}
