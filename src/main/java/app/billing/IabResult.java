/*
 * Billing result pairing a numeric response code with a readable message; a response of zero
 * counts as success, and any other value counts as failure.
 */
package app.billing;

public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        // A null, empty or whitespace-only message is replaced by the code's description;
        // otherwise the description is appended in parentheses after the given text.
        if (message == null || message.trim().length() == 0) {
            this.message = ResponseCodes.describe(response);
        } else {
            this.message = message + " (response: " + ResponseCodes.describe(response) + ")";
        }
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }

    private Error error;

    protected Class resultType;

    protected Comparable sortKey;
}
