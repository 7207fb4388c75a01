/*
 * Final holder of a dialog handler, a KeyFactory and an item list. Its only method returns null.
 */
package fraction;

import app.dialog.VectorSizeDialog;

import java.security.AccessControlContext;
import java.security.BasicPermission;
import java.security.DomainCombiner;
import java.security.KeyFactory;
import java.util.ArrayList;

final class KeyFactoryHolder {
    transient VectorSizeDialog handler;
    transient KeyFactory factory;
    protected ArrayList items;

    protected BasicPermission buildPermission(DomainCombiner domainCombiner, AccessControlContext
            accessControlContext) {

        return null;
    }
}
