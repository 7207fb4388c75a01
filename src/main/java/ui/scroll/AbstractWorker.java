/*
 * Package-private abstract base holding a SignedObject field and a Thread field.
 */
package ui.scroll;

import java.security.SignedObject;

abstract class AbstractWorker {
    public SignedObject signedResult;
    protected Thread worker;
}
