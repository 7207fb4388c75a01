/*
 * Holds an access controller, a signature, package info and a static ResultPopup shared by every
 * instance. It also has three methods that each return null whatever arguments they get, so
 * callers must handle null results.
 */
package app.export;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.Signature;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Stack;
import java.util.regex.Matcher;

import app.dialog.ResultPopup;

public class ExportHelper {
    protected AccessController controller;

    public Runnable createTask(AccessControlException e) {
        return null;
    }

    volatile Signature signature;
    /**
     * Static, so all ExportHelper instances see the same popup reference.
     */
    static ResultPopup cache;
    protected Package packageInfo;

    public Principal resolvePrincipal(AbstractMap unused, NoSuchProviderException exception, Stack path) {
        return null;
    }

    final Matcher matchEntries(ArrayList matcher, AccessControlException exception) {
        return null;
    }
}
