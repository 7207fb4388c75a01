/*
 * Public class keeping a volatile StringBuilder, a transient ProviderException and a static
 * DigestOutputStream, with lookup methods that take signature, certificate and signer types.
 */
package app.matrix.core;

import java.nio.ReadOnlyBufferException;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.DigestOutputStream;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SignatureSpi;
import java.security.Signer;
import java.time.LocalDateTime;

public class Registry {

  volatile StringBuilder builder;

  /**
   * Static, so there is one value for the whole class rather than one per Registry instance.
   */
  static ReadOnlyBufferException bufferError;

  transient ProviderException providerError;

  static DigestOutputStream digestStream;

  private Exception findError(SignatureSpi spi,
      IllegalArgumentException argumentError) {
    return null;
  }

  protected Byte lookupByte(Certificate certificate,
      Appendable appendable,
      CodeSigner signer) {
    return null;
  }

  public PublicKey computeKey(LocalDateTime time,
      Exception exception,
      Signer signer,
      NullPointerException pointerError) {
    return null;
  }
}
