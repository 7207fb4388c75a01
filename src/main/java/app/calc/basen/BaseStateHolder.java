/*
 * Package-private abstract holder for a key-pair generator, an exception, a code source and a
 * dialog reference; the generator and dialog fields are transient. Its four methods each return
 * null for any arguments, and none reads or writes a field. So there is no call order or shared
 * state to keep.
 */
package app.calc.basen;

import app.dialog.VectorSizeDialog;

import java.nio.Buffer;
import java.nio.ReadOnlyBufferException;
import java.security.AccessController;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParametersSpi;
import java.security.CodeSource;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Signature;
import java.time.LocalTime;
import java.util.AbstractCollection;

/*package*/ abstract class BaseStateHolder {
  public IllegalThreadStateException resolveStore(
      LocalTime localTime, KeyStore view) {
    return null;
  }

  private Provider resolveProvider(ArithmeticException localTime) {
    return null;
  }

  transient KeyPairGeneratorSpi generator;

  static ReadOnlyBufferException buildReadOnlyError(
      AccessController view,
      StringIndexOutOfBoundsException reason,
      AbstractCollection key) {
    return null;
  }

  strictfp AccessController createAccessController(
      AlgorithmParametersSpi localTime,
      Signature bundle,
      AlgorithmParameterGeneratorSpi iteratorKey,
      Buffer codePointKey) {
    return null;
  }

  protected InstantiationException error;

  transient VectorSizeDialog transientHolder;

  protected CodeSource source;
}
