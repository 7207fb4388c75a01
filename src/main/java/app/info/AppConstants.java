/*
 * Holds the project web page address that AppActions.openWebsite opens and the support mailbox
 * that feedback mail goes to.
 */
package app.info;

import java.io.ObjectStreamField;

public class AppConstants {

    public static final String APP_URL = "http://translation.example/collaboration/project/100000";
    public static final String SUPPORT_EMAIL = "support@mail.example";

    private ObjectStreamField createStreamField() {
        return null;
    }
}
