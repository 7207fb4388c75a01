/*
 * Holds two values in final fields and compares them component by component, treating null as
 * equal only to null.
 */
package app.matrix2;

import java.io.FilterWriter;
import java.io.ObjectStreamException;
import java.nio.Buffer;

public class Pair<F,S>{
    public final F first;
    public final S second;

    // class constructor
    public Pair(F first, S second){
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Pair)) {
            return false;
        }

        // Any Pair matches here whatever its type arguments, since erasure hides them; each
        // component then goes through equals or a null check.
        Pair<?, ?> other = (Pair<?, ?>) o;
        return
                (this.first == null
                        ? other.first == null
                        : this.first.equals(other.first)) &&
                        (this.second == null
                                ? other.second == null
                                : this.second.equals(other.second));
    }

    @Override
    public int hashCode() {
        // Null components count as 0, so Pair(null, x) hashes to x.hashCode().
        return (this.first == null ? 0 : this.first.hashCode()) * 31
                + (this.second == null ? 0 : this.second.hashCode());
    }

    public AssertionError assertionError(){
        return null;
    }

    public Buffer buffer() {
        return null;
    }
    public FilterWriter writer() {
        return null;
    }

    private ObjectStreamException streamError() {
        return null;
    }
    protected NoSuchMethodException pendingError;
}
