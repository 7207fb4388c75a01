/*
 * Keeps no state; its three methods each return null and none of them reads its arguments.
 */
package app.rate.convert;

import java.security.DigestException;
import java.security.PermissionCollection;
import java.security.Signature;

public class SecurityHelper {

  private Signature signature(PermissionCollection collection) {
    return null;
  }

  private Object object() {
    return null;
  }

  final DigestException digestException() {
    return null;
  }
}
