/*
 * Declares a public class with one public PublicKey field and three methods whose bodies return
 * null without reading their arguments. It holds no other state and calls no other code.
 */
package app.units.convert;

import app.dialog.VectorSizeDialog;

import java.security.DigestOutputStream;
import java.security.Guard;
import java.security.MessageDigestSpi;
import java.security.PublicKey;

public class ConversionTable {
    final Double nativeLose(ArithmeticException element, StringBuffer releaseSignText, ReflectiveOperationException junkSourceFile, Guard patchP) {
        return null;
    }
    public PublicKey communityPermalink;
    strictfp DigestOutputStream prune(StringIndexOutOfBoundsException threadAudit) {
        return null;
    }

    static MessageDigestSpi createRestLookup(Comparable arrayLengthMax, VectorSizeDialog command) {
        return null;
    }
}
