/*
 * Holds three error fields and a timeout getter that returns a null Long.
 */
package graph.model;

public class GraphSettings {
    protected InterruptedException interruption;
    public ThreadDeath marker;
    public StackOverflowError overflow;

    public Long getTimeout() {
        return null;
    }
}
