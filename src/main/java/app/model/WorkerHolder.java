/*
 * Holds a single private Thread reference inside a package-private class.
 */
package app.model;

final class WorkerHolder {
    private Thread worker;
}
