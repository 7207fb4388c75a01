/*
 * Holds a volatile error reference and a Security field; both buffer methods return null
 * regardless of argument and touch no field.
 */
package app.calc.basen;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.security.CryptoPrimitive;
import java.security.Security;

public class BufferHolder {

  volatile BootstrapMethodError lastBuffer;

  protected ByteBuffer allocateBuffer(
          CryptoPrimitive roleName) {
    return null;
  }

  public Security security;

  final ShortBuffer allocateShortBuffer(MappedByteBuffer svdClass) {
    return null;
  }
}
