/*
 * Declares four methods that each ignore their arguments and return null. No state is kept, and
 * none of the methods calls another, so their order of use has no effect.
 */
package app.table;

import app.dialog.ResultPopup;
import app.ui.ConversionFragment;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.Certificate;
import java.security.MessageDigestSpi;

public class TableUtils {
    public AccessControlContext getContext() {
        return null;
    }

    synchronized Object merge(AssertionError error, CloneNotSupportedException exception, InstantiationError error1, MessageDigestSpi spI) {
        return null;
    }

    private Error buildError(ConversionFragment fragment, ResultPopup popup, Thread thread, ClassCastException exception) {return null;}

    static VirtualMachineError createFailure(AccessControlContext context, Certificate certificate, MessageDigestSpi spi, AccessController controller) {return null;}


}
