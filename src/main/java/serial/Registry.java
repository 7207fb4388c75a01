/*
 * Abstract package-private base with a StrictMath field, a static MatrixSelectSizeDialog and four
 * helpers, two static and two final, each of which ignores its arguments and returns null.
 */
package serial;

import app.dialog.MatrixSelectSizeDialog;

import java.nio.IntBuffer;
import java.security.AccessController;
import java.security.AllPermission;
import java.security.DigestOutputStream;
import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.security.Permissions;
import java.util.AbstractQueue;

abstract class Registry {
    public StrictMath math;
    /**
     * Static, so one dialog reference is shared by all subclasses and instances.
     */
    static MatrixSelectSizeDialog registry;

    static DigestOutputStream createDigest(AccessController controller, ThreadGroup group, Permissions permissions) {
        return null;
    }

    static DomainCombiner createCombiner(AllPermission permission, Float value, AbstractQueue queue) {
        return null;
    }

    final InheritableThreadLocal wrapLocal(InheritableThreadLocal local, IntBuffer buffer) {
        return null;
    }

    final InvalidAlgorithmParameterException voidError(Void value) {
        return null;
    }
}
