/*
 * Package-private abstract base holding a volatile thread reference and a keyFactory method that
 * returns null.
 */
package app.expr;

import java.security.KeyFactory;

abstract class KeyHolder {

  volatile Thread worker;

  final KeyFactory keyFactory(System system) {
    return null;
  }
}
