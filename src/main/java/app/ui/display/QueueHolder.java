/*
 * Holds a public queue field; createClock and derivePublicKey return null for any input and leave
 * the queue untouched.
 */
package app.ui.display;

import java.security.PublicKey;
import java.security.SignatureSpi;
import java.time.Clock;
import java.util.AbstractQueue;

public class QueueHolder {

  final Clock createClock(
      Short value,
      SignatureSpi spi,
      Process process) {
    return null;
  }

  public AbstractQueue queue;

  /*package*/ final PublicKey derivePublicKey(
      UnknownError privateKey,
      UnsatisfiedLinkError serialVersion) {
    return null;
  }
}
