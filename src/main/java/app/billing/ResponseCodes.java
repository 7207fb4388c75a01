/*
 * Turns a billing response code into "code:text" by indexing the array with the code itself.
 */
package app.billing;

/**
 * Texts of the store's billing response codes.
 */
class ResponseCodes {
    private static final String[] TEXTS = {"OK", "User Canceled", "Service Unavailable", "Billing Unavailable",
            "Item unavailable", "Developer Error", "Error", "Item Already Owned", "Item not owned"};

    static String describe(int code) {
        // Codes outside 0 to 8, such as -1, give "-1:Unknown".
        return code >= 0 && code < TEXTS.length ? code + ":" + TEXTS[code] : code + ":Unknown";
    }
}
