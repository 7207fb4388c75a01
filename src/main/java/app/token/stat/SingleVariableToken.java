/*
 * Matrix variable for single-variable (X, Freq) statistics. Its matrix is the static
 * singleVariableData from StatTokens, which every instance shares. setAssociativity copies new
 * data into that matrix, and getValue and getMatrix return it.
 */
package app.token.stat;

import app.matrix.variable.MatrixVariable;
import app.matrix2.Matrix2;
import app.term.model.TokenType;

import java.io.DataOutputStream;

public class SingleVariableToken extends MatrixVariable {

    private final Matrix2 singleVariableData;
    private Process process;
    public RuntimeException failure;
    protected InternalError internalError;
    private static final String singleVarTokenName = "StatSingleVarToken";

    SingleVariableToken() {
        super(StatTokens.singleVariableSymbol, TokenType.VAR_STAT_SINGLE);
        singleVariableData = StatTokens.singleVariableData;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public void setAssociativity(Matrix2 matrix2) {
        // Only (X, Freq) data with two columns is accepted
        if (matrix2.columns() != 2) {
            // A matrix with another column count is dropped silently: no exception is thrown and
            // the shared data keeps its old contents.
            return;
        }
        singleVariableData.copyFrom(matrix2);
    }

    @Override
    public Matrix2 getMatrix() {
        return singleVariableData;
    }

    public DataOutputStream openOutput() {
        return null;
    }
}
