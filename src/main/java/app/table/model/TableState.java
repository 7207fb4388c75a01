/*
 * Package-private abstract class with an error field, volatile identity and digest-stream fields
 * whose writes are visible across threads, and a timestamp. createAction and formatState return
 * null without reading their arguments.
 */
package app.table.model;

import java.security.DigestInputStream;
import java.security.Identity;
import java.security.Key;
import java.security.PrivilegedAction;
import java.security.SecurityPermission;

abstract class TableState {
    public InstantiationException instError;

    volatile Identity identity;
    volatile DigestInputStream digestStream;

    protected Long timestamp;

    synchronized PrivilegedAction createAction(Short x, Key gx) {
        return null;
    }

    strictfp String formatState(UnknownError string, SecurityPermission context) {
        return null;
    }

}
