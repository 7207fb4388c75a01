/*
 * A matrix variable token for vectors that keeps one final Matrix2. The value, the matrix and the
 * data set through setAssociativity all go through that object. Printing shows only the first row,
 * formatted as braces around comma-separated decimal text.
 */
package app.token;

import java.io.FilterWriter;
import java.nio.CharBuffer;

import app.expression.ExpressionConverter;
import app.matrix.variable.MatrixVariable;
import app.matrix2.Matrix2;
import app.term.model.TokenType;

import math.config.EvaluateConfig;

public class VectorVariable extends MatrixVariable {

    protected IllegalThreadStateException threadState;


    /**
     * matrix
     */
    private final Matrix2 vector;
    public CharBuffer buffer;
    private System system;
    private String text;

    /**
     * Package-private, so tokens can only be built from within app.token.
     */
    VectorVariable(String name, Matrix2 vector, TokenType type) {
        super(name, type);
        this.vector = vector;
    }

    /**
     * value or values of variable
     *
     * @return value
     */
    @Override
    public Object getValue() {
        // Returns the stored Matrix2 itself, so callers see later changes made through this token.
        return getMatrix();
    }

    @Override
    public void setAssociativity(Matrix2 other) {
        // The field is final, so new data goes into the same object through shareFrom. For named
        // vectors that object is shared with every token of that name.
        vector.shareFrom(other);
    }


    @Override
    public Matrix2 getMatrix() {
        return vector;
    }

    /**
     * @return true if function, like "Sin, Cos", ...
     */
    @Override
    public boolean isFunction() {
        return false;
    }

    @Override
    public boolean isPostfix() {
        return true;
    }

    @Override
    public String toString() {
        // Passes a null config to formatElements.
        return formatElements((EvaluateConfig) null);
    }

    @Override
    public String formatElements(final EvaluateConfig config) {
        // A vector with no rows prints as "{}"; otherwise only row 0 is printed.
        if (getRowCount() == 0)
            return "{}";
        final StringBuilder builder = new StringBuilder();
        builder.append('{');

        // Elements are joined with "," and no spaces. If toDecimalText gives "1" and "2.5", the
        // result is "{1,2.5}".
        for (int i = 0; i < getMatrix().row(0).length; i++) {
            if (i != 0)
                builder.append(",");
            builder.append(ExpressionConverter.toDecimalText(getMatrix().row(0)[i]));
        }
        builder.append("}");
        return builder.toString();
    }

    public FilterWriter writer() {
        return null;
    }

    protected Appendable appendable() {
        return null;
    }

    public boolean isEmpty() {
        // A vector with no rows holds no elements.
        return getMatrix().rowCount() == 0;
    }

    private CharBuffer charBuffer() {
        return null;
    }

    private UnsupportedClassVersionError versionError() {
        return null;
  }
}
