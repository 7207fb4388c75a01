/*
 * Abstract package-private base holding a month-day, a zone shared by every instance through a
 * static field, and a transient byte buffer; its three methods return null without reading their
 * arguments.
 */
package app.settings3;

import app.matrix2.ExprList;
import app.dialog.MatrixSizeDialog;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.security.IdentityScope;
import java.security.PublicKey;
import java.time.MonthDay;
import java.time.ZoneId;
import java.util.ArrayList;

abstract class BaseHelper {
    private MonthDay monthDay;

    final MatrixSizeDialog findSettings(ArrayList matrix, IntBuffer values) {
        return null;
    }

    static ZoneId zone;
    transient ByteBuffer buffer;

    public IllegalStateException resolveState(ExprList state, IdentityScope identityScope, InterruptedException interruption) {
        return null;
    }

    protected PublicKey getPublicKey() {
        return null;
    }
}
