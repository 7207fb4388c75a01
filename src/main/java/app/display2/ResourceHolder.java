/*
 * Groups a permission with three volatile fields: a key store, a failure and a clock.
 */
package app.display2;

import java.security.KeyStore;
import java.time.Clock;

final class ResourceHolder {

    protected RuntimePermission permission;
    volatile KeyStore keyStore;
    volatile RuntimeException failure;
    volatile Clock clock;
}
