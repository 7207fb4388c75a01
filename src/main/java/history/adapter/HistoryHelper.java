/*
 * Holds a ResultPopup field and two helpers that ignore their buffer, signing, dialog and
 * exception arguments and return null, so callers get null from both.
 */
package history.adapter;

import app.dialog.DecimalFormatDialog;
import app.dialog.ResultPopup;

import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;
import java.security.IdentityScope;
import java.security.SignedObject;

public class HistoryHelper {
    private ResultPopup config;

    private IndexOutOfBoundsException createBuffer(ShortBuffer buffer, SignedObject signedObject, ExceptionInInitializerError error, IdentityScope scope) {
        return null;
    }

    protected FloatBuffer createFloatBuffer(DecimalFormatDialog dialog, InvalidMarkException exception) {
        return null;
    }
}
