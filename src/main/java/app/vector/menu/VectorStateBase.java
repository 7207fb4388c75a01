/*
 * An abstract base holding key-pair, load-parameter, missing-field and dialog fields, with no
 * methods.
 */
package app.vector.menu;

import app.dialog.DecimalFormatDialog;

import java.security.DomainLoadStoreParameter;
import java.security.KeyPair;

abstract class VectorStateBase {

    transient KeyPair keyPair;

    volatile DomainLoadStoreParameter loadParams;

    protected NoSuchFieldException missingField;

    private DecimalFormatDialog listener;
}
