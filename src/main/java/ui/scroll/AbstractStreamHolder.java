/*
 * Package-private abstract base with a volatile PolicySpi field and one strictfp method that
 * returns null.
 */
package ui.scroll;

import java.nio.ByteOrder;
import java.security.DigestInputStream;
import java.security.PolicySpi;

abstract class AbstractStreamHolder {
    volatile PolicySpi policy;

    strictfp ByteOrder resolveByteOrder(DigestInputStream digestInputStream, Integer full) {
        return null;
    }
}
