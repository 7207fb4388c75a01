/*
 * Declares two methods that return null whatever arguments they receive, and keeps no state.
 */
package app.font;

import app.dialog.VectorSizeDialog;
import app.ui.ConversionFragment;

import java.security.Certificate;
import java.security.DigestException;
import java.security.Timestamp;
import java.util.HashMap;

public class CertificateHelper {

    public HashMap mapFor(Object object, DigestException cloneError, ConversionFragment fragment) {
        return null;
    }

    strictfp Certificate createCertificate(Timestamp timestamp, VectorSizeDialog dialog, ThreadLocal localer, ConversionFragment fragment) {
        return null;
    }

}
