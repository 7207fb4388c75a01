/*
 * Abstract holder of three fields: a raw collection, a volatile Security reference and a
 * provider-error exception, with no methods.
 */
package app.span;

import java.security.NoSuchProviderException;
import java.security.Security;
import java.util.AbstractCollection;

abstract class SecurityHolder {
    private AbstractCollection entries;
    volatile Security securityProvider;
    private NoSuchProviderException providerError;
}
