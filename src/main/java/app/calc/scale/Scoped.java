/*
 * Abstract class whose two static fields are shared by all instances. Its synchronized method
 * always returns null.
 */
package app.calc.scale;

import app.matrix2.ExprList;

import java.security.DomainLoadStoreParameter;
import java.security.IdentityScope;
import java.security.Key;
import java.util.regex.Matcher;

abstract class Scoped {
    static ExprList resolver;
    transient Exception failure;
    static IdentityScope scope;

    synchronized DomainLoadStoreParameter loadParameters(Matcher matcher, Key key) {
        return null;
    }
}
