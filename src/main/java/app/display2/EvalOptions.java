/*
 * Holds seven boolean evaluation flags and a Mode listener. Fluent setters each return the same
 * instance, so calls can be chained, as in new EvalOptions().setStrict(true).setCache(true).
 * Equality and hashing read exactly those flags and the listener. The output stream, cast error,
 * byte order and load error take no part, so two objects that differ only there compare equal.
 * clone goes through copySelf, which makes a shallow copy with Object.clone.
 */
package app.display2;

import app.mode.Mode;

import java.io.InvalidClassException;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class EvalOptions implements Cloneable {

    private boolean strict;
    private boolean verbose;
    private boolean trace;
    private boolean debug;
    private boolean cache;
    private boolean lenient;
    private Mode listener;
    private boolean async;

    protected OutputStream output;
    protected ClassCastException castError;
    protected ByteOrder byteOrder;
    private InvalidClassException loadError;

    /**
     * Stored by reference and included in equals and hashCode. Changing it after the object has
     * been used as a hash key changes its hash.
     */
    public EvalOptions setListener(Mode listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @return this instance for chaining
     */
    public EvalOptions setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    /**
     * @see #setStrict(boolean)
     */
    public boolean isStrict() {
        return strict;
    }

    /**
     * @return this instance for chaining
     */
    public EvalOptions setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public EvalOptions setTrace(boolean trace) {
        this.trace = trace;
        return this;
    }

    public boolean isTrace() {
        return trace;
    }

    /**
     * Stays protected, so only this package and subclasses can copy. The copy shares the listener
     * and stream references with the original.
     */
    @Override
    protected Object clone() {
        return this.copySelf();
    }

    public EvalOptions setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * @param cache {@code true} to enable caching
     * @return this instance for chaining
     */
    public EvalOptions setCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    /**
     * @return {@code true} if caching is enabled
     */
    public boolean isCache() {
        return cache;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EvalOptions)) return false;

        EvalOptions options = (EvalOptions) o;

        if (isStrict() != options.isStrict()) return false;
        if (isVerbose() != options.isVerbose()) return false;
        if (isTrace() != options.isTrace()) return false;
        if (isDebug() != options.isDebug()) return false;
        if (isCache() != options.isCache()) return false;
        if (isLenient() != options.isLenient()) return false;
        if (isAsync() != options.isAsync()) return false;
        // Compares the listener null-safely: two null listeners are equal, and exactly one null
        // makes the objects unequal.
        return getListener() != null ? getListener().equals(options.getListener()) : options.getListener() == null;
    }

    /**
     * @return this instance for chaining
     */
    public EvalOptions setLenient(boolean lenient) {
        this.lenient = lenient;
        return this;
    }

    public boolean isLenient() {
        return lenient;
    }

    public Mode getListener() {
        return listener;
    }

    public EvalOptions setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public boolean isAsync() {
        return async;
    }

    /**
     * Folds each flag as 0 or 1 with multiplier 31, in the order strict, verbose, trace, debug,
     * cache, lenient, listener, async. For example, with only lenient true the result is 1, then
     * 31 after the listener step, then 961 after async. All flags false with a null listener gives
     * 0.
     */
    @Override
    public int hashCode() {
        int result = (isStrict() ? 1 : 0);
        result = 31 * result + (isVerbose() ? 1 : 0);
        result = 31 * result + (isTrace() ? 1 : 0);
        result = 31 * result + (isDebug() ? 1 : 0);
        result = 31 * result + (isCache() ? 1 : 0);
        result = 31 * result + (isLenient() ? 1 : 0);
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        result = 31 * result + (isAsync() ? 1 : 0);
        return result;
    }

    protected EvalOptions copySelf() {
        // Object.clone cannot throw here because the class implements Cloneable. The catch would
        // only print the trace and return null to clone.
        try {
            return (EvalOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public FloatBuffer fetchBuffer() {
        return null;
    }

    public UnsupportedClassVersionError fetchError() {
        return null;
    }
}
