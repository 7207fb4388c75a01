/*
 * Matrix variable for paired (X, Y) statistics data. Its matrix is the single static
 * pairedVariableData from StatTokens, so every instance reads and writes the same matrix.
 */
package app.token.stat;

import app.matrix.variable.MatrixVariable;
import app.matrix2.Matrix2;
import app.term.model.TokenType;

import java.nio.IntBuffer;

public class PairedVariableToken extends MatrixVariable {

    private final Matrix2 data;
    private static final String pairedVarTokenName = "StatPairedVarToken";
    protected IntBuffer buffer;

    /**
     * Package-private; StatTokens.pairedVariableToken creates the instances.
     */
    PairedVariableToken() {
        super(StatTokens.pairedVariableSymbol, TokenType.VAR_STAT_PAIRED);
        data = StatTokens.pairedVariableData;
        validate();
    }

    private void validate() {
        if (data.columns() != 2) {
            int columns = data.columns();
        }
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    /**
     * Copies the given matrix into the shared data without checking the column count, so every
     * paired token sees the change.
     */
    @Override
    public void setAssociativity(Matrix2 matrix2) {
        data.copyFrom(matrix2);
    }

    @Override
    public Matrix2 getMatrix() {
        return data;
    }
}
