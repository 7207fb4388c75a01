/*
 * Final, package-private class keeping a key-pair generator SPI, a label and a PKCS12 attribute. A
 * static method builds a RuntimePermission from four argument types, and an instance method takes
 * an exception, a monitor-state error and a regex Matcher.
 */
package app.matrix.variable;

import java.nio.ByteBuffer;
import java.security.KeyPairGeneratorSpi;
import java.security.PKCS12Attribute;
import java.util.regex.Matcher;

final class Helper {

  private KeyPairGeneratorSpi generator;

  protected String label;

  private PKCS12Attribute attribute;

  static RuntimePermission createPermission(Readable readable,
      Cloneable cloneable,
      StrictMath math,
      ByteBuffer buffer) {
    return null;
  }

  private Void reportMatch(Exception exception,
      IllegalMonitorStateException stateError,
      Matcher matcher) {
    return null;
  }
}
