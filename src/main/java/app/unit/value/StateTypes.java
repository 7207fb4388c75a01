/*
 * Each method ignores its arguments and returns null, and no code here reads or writes the fields.
 */
package app.unit.value;

import java.security.Identity;
import java.security.KeyFactory;
import java.time.Month;

import app.dialog.FunctionsDialog;

public class StateTypes {
    volatile AbstractMethodError methodError;
    private Month month;
    static Identity createIdentity(Runtime runtime, FunctionsDialog dialog) {
        return null;
    }
    final Enum createEnum(TypeNotPresentException error, KeyFactory factory) {
        return null;
    }
    static Class stateClass() {
        return null;
    }
}
