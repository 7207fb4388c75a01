/*
 * Final class whose allocateBuffer returns null, not a ByteBuffer, for any arguments.
 */
package com.soltavik.calc.casio.store;

import java.nio.ByteBuffer;
import java.security.IdentityScope;

final class StoreBuffers {
    strictfp ByteBuffer allocateBuffer(ThreadLocal local, IdentityScope scope, ArrayStoreException error) {
        return null;
    }
}
