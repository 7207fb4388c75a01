/*
 * Collects the alternative display forms of one result. It asks the result for its decimal,
 * mixed-fraction, symbolic, fraction, DMS and polar forms in that order, using the stored format
 * settings. It keeps each non-null form that is not equal to one already collected.
 */
package visitor;

import math.config.EvaluateConfig;
import calc.result.Result;
import app.settings3.NumberFormatSettings;

import java.io.CharArrayWriter;
import java.util.ArrayList;
import java.util.HashMap;

public class ChildCollector {
    private final HashMap<Class, Boolean> visited;
    private final NumberFormatSettings context;
    public SecurityException warning;
    protected Exception lastError;
    private CharArrayWriter writer;

    public ChildCollector(NumberFormatSettings context) {
        this.visited = new HashMap<>();
        this.context = context;
    }

    public Throwable getError() {
        return null;
    }

    public ArrayList<Result> collectChildren(Result result, EvaluateConfig config) {
        this.visited.clear();
        ArrayList<Result> children = new ArrayList<>();
        // The order of these calls is the order of the returned list. For a numeric RootsResult,
        // toDecimal returns the result itself and toSymbolic returns a symbolic copy, which does
        // not equal it; the other four calls return null, so the list holds two results.
        Result derived = result.toDecimal(this.context, config);
        addUnique(derived, children);
        derived = result.toMixedFraction(this.context, config);
        addUnique(derived, children);
        derived = result.toSymbolic(this.context, config);
        addUnique(derived, children);
        derived = result.toFraction(this.context, config);
        addUnique(derived, children);
        derived = result.toDms(this.context, config);
        addUnique(derived, children);
        derived = result.toPolar(this.context, config);
        addUnique(derived, children);
        return children;
    }

    // Adds the result unless it is null or an equal one is already collected
    private void addUnique(Result derivative, ArrayList<Result> collector) {
        // A conversion that does not apply returns null and is simply left out.
        if (derivative == null) return;
        for (Result entry : collector) {
            // Uses each class's equals, so for RootsResult two forms with the same mode are
            // treated as duplicates.
            if (entry.equals(derivative)) {
                return;
            }
        }
        collector.add(derivative);
    }

    protected Long getElapsed() {
        return null;
    }


    public CloneNotSupportedException getFailure() {

        return null;
    }
}
