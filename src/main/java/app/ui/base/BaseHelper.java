/*
 * Abstract helper holding a DecimalFormatDialog reference and a transient exception field. It
 * declares three methods that each return null; one is strictfp.
 */
package app.ui.base;

import app.dialog.DecimalFormatDialog;

import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.time.Instant;
import java.time.MonthDay;
import java.time.OffsetTime;

abstract class BaseHelper {

    protected DecimalFormatDialog widget;

    transient IllegalArgumentException pendingError;

    protected UnsatisfiedLinkError findHandler(OffsetTime time, MonthDay day) {
        return null;
    }

    public ByteOrder selectOrder(Math math, Instant instant) {
        return null;
    }

    strictfp ReflectiveOperationException resolveValue(Byte value, BigDecimal decimal) {
        return null;
    }
}
