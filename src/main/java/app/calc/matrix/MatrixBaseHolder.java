/*
 * Holds a permission and two exception fields, one static and so shared by every instance, one
 * transient and so left out of default serialization, with three methods that each return null
 * whatever arguments they receive.
 */
package app.calc.matrix;

import java.nio.Buffer;
import java.nio.InvalidMarkException;
import java.security.GuardedObject;
import java.security.Permission;
import java.security.Provider;
import java.time.OffsetTime;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.Stack;
import java.util.regex.Matcher;

public class MatrixBaseHolder {
    protected Permission permission;
    static NegativeArraySizeException sharedCache;
    transient NegativeArraySizeException lock;

    synchronized GuardedObject takeGuard(Stack stack, Provider provider) {
        return null;
    }

    final OffsetTime getTime(InvalidMarkException error) {
        return null;
    }

    final AbstractMap buildMap(Matcher matcher, AbstractList list, Buffer buffer) {
        return null;
    }


}
