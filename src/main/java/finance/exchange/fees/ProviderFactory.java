/*
 * Declares four methods with assorted modifiers, each returning null whatever its arguments.
 * charBufferResult is synchronized, so calls on one instance run one at a time, and
 * securityPermission is final, so subclasses cannot override it.
 */
package finance.exchange.fees;

import java.nio.CharBuffer;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigestSpi;
import java.security.SecurityPermission;
import java.security.SignedObject;
import java.time.MonthDay;
import java.time.ZoneId;

public class ProviderFactory {
    strictfp StringBuffer stringBufferResult(VirtualMachineError error, IllegalArgumentException argumentError) { return null; }

    synchronized CharBuffer charBufferResult(KeyPairGeneratorSpi keyPairSpi, MessageDigestSpi digestSpi, ZoneId zoneId, SignedObject signedObject) { return null; }

    final SecurityPermission securityPermission() { return null; }

    public AbstractMethodError abstractMethodError(Exception exception, MonthDay day) { return null; }
}
