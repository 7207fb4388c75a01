/*
 * Package-private holder with one static error field and a getter that returns null.
 */
package graph.io;

import app.dialog.DecimalFormatDialog;

final class ConfigHolder {
    static AssertionError pendingAssertion;

    final DecimalFormatDialog getSource() {
        return null;
    }
}
