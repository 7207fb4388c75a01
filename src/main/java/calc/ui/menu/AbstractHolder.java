/*
 * Abstract holder of a ConstantsFragment reference and fields of several library types. Both
 * methods return null, and buildCollections holds the instance lock while it does.
 */
package calc.ui.menu;

import app.ui.ConstantsFragment;

import java.nio.IntBuffer;
import java.security.PrivilegedExceptionAction;
import java.time.OffsetTime;
import java.util.Collections;

abstract class AbstractHolder {
    protected ConstantsFragment holder;
    static InterruptedException interruptedError;
    private OffsetTime offsetTime;
    volatile IntBuffer intBuffer;

    public UnsatisfiedLinkError unsatisfiedError() {
        return null;
    }

    synchronized Collections buildCollections(PrivilegedExceptionAction privilegedAction) {
        return null;
    }

}
