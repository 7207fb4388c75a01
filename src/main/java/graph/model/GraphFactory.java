/*
 * Package-private class with two static factories and one synchronized instance method, all
 * returning null whatever their arguments.
 */
package graph.model;

import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedActionException;
import java.security.SignedObject;
import java.time.Year;

import app.ui.base.BaseDialog;

final class GraphFactory {
    static BaseDialog createReference(VerifyError favMinutesOfSyncPerAccessPointVariance, Year year) {
        return null;
    }

    /**
     * Both arguments are ignored, and the result is always null.
     */
    static PrivilegedActionException createActionException(SignedObject signedObjectAnOffer,
                                                            Thread afterTheFIRSTAudit) {
        return null;
    }

    synchronized Runnable createRunnable(InvalidAlgorithmParameterException errorCauseAndDefinitions) {
        return null;
    }
}
