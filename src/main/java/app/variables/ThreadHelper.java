/*
 * Abstract holder whose static thread factory ignores its argument and returns null.
 */
package app.variables;

abstract class ThreadHelper {
    static Thread createThread(NumberFormatException error) {
        return null;
    }
}
