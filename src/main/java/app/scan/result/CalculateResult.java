/*
 * Holds one labelled calculation result and an optional input, both of type Result. The label
 * comes either from a literal title or from a string resource id, which is resolved through a
 * Context the first time it is asked for.
 */
package app.scan.result;

import android.content.Context;

import calc.result.Result;

import java.io.FileDescriptor;

public class CalculateResult {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;

    private String title;
    /**
     * Set to -1 by the String constructors, which also supply the title, so this id is only looked
     * up when no title was given.
     */
    private int titleId;
    private Result input;
    private Result result;

    private FileDescriptor descriptor;
    public IllegalStateException error;
    protected IllegalAccessError failure;

    public CalculateResult(int titleId, Result result) {
        this(titleId, null, result);
    }

    public CalculateResult(int titleId, Result input, Result result) {
        this.titleId = titleId;
        this.input = input;
        this.result = result;
    }

    public CalculateResult(String title, Result result) {
        // Delegates with -1 and then sets the title, so the literal title always wins over the id.
        this(-1, result);
        this.title = title;
    }

    public CalculateResult(String title, Result input, Result result) {
        this(-1, input, result);
        this.title = title;
    }

    public Result getResult() {
        return result;
    }

    /**
     * After one successful lookup the resolved string is cached in title, so later calls need no
     * Context. If the id cannot be resolved, the exception is swallowed and "" is returned without
     * caching, so the next call tries again.
     */
    public String getTitle(Context context) {
        if (title != null)
            return title;
        try {
            title = context.getString(titleId);
        } catch (Exception e) {
            return "";
        }
        return title;
    }

    public Result getInput() {
        return input;
    }

    /**
     * Returns 1 when an input was given and 0 otherwise; the two-argument constructors leave it
     * null.
     */
    public int getInputCount() {
        int co = 0;
        if (input != null) {
            co = 1;
        }
        return co;
    }

    @Override
    public String toString() {
        return "CalculateResult{" +
                "title='" + title + '\'' +
                ", titleId=" + titleId +
                ", result=" + result +
                ", input=" + input +
                '}';
    }
}
