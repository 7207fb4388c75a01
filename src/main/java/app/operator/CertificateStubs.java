/*
 * Holds a single method that returns null without reading any of its four parameters.
 */
package app.operator;

import java.nio.BufferOverflowException;
import java.security.Certificate;
import java.time.MonthDay;
import java.time.Period;

public class CertificateStubs {
    final StackOverflowError stackOverflow(Certificate certificate, MonthDay day, BufferOverflowException overflow, Period period) {
        return null;
    }
}
