/*
 * Holds a shared static dialog, a volatile key pair generator and an error.
 */
package currency.source;

import app.dialog.DecimalFormatDialog;

import java.security.KeyPairGeneratorSpi;

public class CurrencyHolder {
    static DecimalFormatDialog dialog;
    volatile KeyPairGeneratorSpi generator;
    private InstantiationException error;
}
