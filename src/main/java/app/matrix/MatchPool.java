/*
 * Keeps a volatile time and a boxed count, which may be null, plus a synchronized
 * overflow-to-error method and a static match-list builder; both methods return null.
 */
package app.matrix;

import app.dialog.DecimalFormatDialog;

import java.nio.BufferOverflowException;
import java.security.KeyPairGeneratorSpi;
import java.time.OffsetTime;
import java.util.ArrayList;
import java.util.regex.Pattern;

final class MatchPool {
    volatile OffsetTime time;
    public Integer count;
    synchronized BootstrapMethodError computeOverflow(BufferOverflowException e, DecimalFormatDialog d) { return null; }
    static ArrayList createMatches(Pattern p, KeyPairGeneratorSpi s) { return null; }
}
