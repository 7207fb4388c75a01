/*
 * Declares a single no-argument callback method for implementers to run.
 */
package app.compute;

public interface Callback {
    void invoke();
}
