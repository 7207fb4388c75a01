/*
 * Holds a billing-related DomainLoadStoreParameter and a dialog reference, plus a static factory
 * that returns null whatever its arguments.
 */
package app.billing;

import app.dialog.MatrixSizeDialog;

import java.security.DomainLoadStoreParameter;
import java.security.SecureRandom;

public class BillingHolder {

    private DomainLoadStoreParameter mHelper;

    /**
     * Marked transient, so Java serialization would skip this dialog reference.
     */
    transient MatrixSizeDialog mainDialog;

    static SecureRandom createSecureRandomStrategy(ClassNotFoundException classNotFound, Integer integer, Readable readable, NoClassDefFoundError noClassDef) {
        return null;
    }
}
