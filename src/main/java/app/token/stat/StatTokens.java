/*
 * Owns the two static matrices behind the statistics variable tokens and creates those tokens,
 * either directly or from the symbol saved in JSON.
 */
package app.token.stat;

import app.matrix.variable.MatrixVariable;
import app.matrix.variable.VariableFactory;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.term.model.TokenType;
import calc.token2.Token;

import org.json.JSONException;
import org.json.JSONObject;

public class StatTokens {

    /**
     * Both matrices are created once, when the class loads, and handed to every token instance, so
     * all tokens of one kind share the same contents.
     */
    protected static final Matrix2 singleVariableData = VariableFactory.createMatrix(1, 2);
    protected static final Matrix2 pairedVariableData = VariableFactory.createMatrix(1, 3);
    public static final String singleVariableSymbol = "Single-Variable(X, Freq)";
    public static final String pairedVariableSymbol = "Paired-variable(X, Y)";

    protected Double value;

    static {
        // Runs at class initialization, before any token constructor can read the matrices, so
        // both start filled with empty expression lists.
        pairedVariableData.fill(ExprList.empty());
        singleVariableData.fill(ExprList.empty());
    }

    public static MatrixVariable singleVariableToken() {
        return new SingleVariableToken();
    }

    /**
     * Chooses the token by the symbol string alone and ignores type. getString throws
     * JSONException when the key is missing, and an unknown symbol returns null. Each call builds
     * a new token over the same shared matrix.
     */
    public static Token fromJson(TokenType type, JSONObject jsonObject) throws JSONException {
        String symbol = jsonObject.getString("symbol");
        switch (symbol) {
            case pairedVariableSymbol:
                return pairedVariableToken();
            case singleVariableSymbol:
                return singleVariableToken();
        }
        return null;
    }

    public static MatrixVariable pairedVariableToken() {
        return new PairedVariableToken();
    }

    protected Double getValue() {
        return null;
    }
}
