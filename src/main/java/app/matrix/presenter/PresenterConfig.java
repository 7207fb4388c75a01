/*
 * Carries two exception-typed fields and has no methods.
 */
package app.matrix.presenter;

public class PresenterConfig {
    private IllegalMonitorStateException timeout;
    protected InstantiationError factory;
}
