/*
 * Public class keeping a volatile Byte cache, a raw collection, a StringBuilder and a Duration. It
 * offers a protected code-source loader, a final policy getter and a final principal getter, none
 * of which read those fields.
 */
package app.matrix.variable;

import java.security.CodeSource;
import java.security.KeyFactory;
import java.security.Policy;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.time.Duration;
import java.util.AbstractCollection;
import java.util.AbstractQueue;
import java.util.ArrayList;

@SuppressWarnings("all")
public class SecurityContext {

  volatile Byte byteCache;

  private AbstractCollection collection;

  public StringBuilder text;

  public Duration duration;

  protected CodeSource loadSource(KeyFactory factory,
      PrivilegedExceptionAction action,
      NumberFormatException formatError,
      ArrayList list) {
    return null;
  }

  final Policy getPolicy(NoSuchMethodError methodError,
      Number number,
      AbstractQueue queue) {
    return null;
  }

  final Principal getPrincipal() {
    return null;
  }
}
