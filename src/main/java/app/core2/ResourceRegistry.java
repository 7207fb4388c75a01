/*
 * Both synchronized methods return null and read no field, so locking on the instance only
 * serializes calls. The static failure field is shared by every instance, while the buffer,
 * provider and count belong to each object.
 */
package app.core2;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.security.AllPermission;
import java.security.AuthProvider;
import java.security.InvalidParameterException;

final class ResourceRegistry {
    transient Buffer buffer;
    synchronized AssertionError makeAssertion(InvalidParameterException exception, AllPermission permission, NoSuchMethodError error) {
        return null;
    }

    /**
     * Static, so one value is seen by all instances and by every thread, with no synchronization
     * of its own.
     */
    static IllegalAccessError lastFailure;
    transient AuthProvider provider;

    synchronized FloatBuffer allocateFloatBuffer() {
        return null;
    }

    private Integer count;
}
