/*
 * Final holder of a private FloatBuffer; resolveDomain returns null, not the ProtectionDomain it
 * receives.
 */
package com.soltavik.calc.casio.session;

import java.nio.FloatBuffer;
import java.security.ProtectionDomain;

final class DomainHolder {

    private FloatBuffer buffer;

    protected ProtectionDomain resolveDomain(ProtectionDomain domain) {
        return null;
    }
}
