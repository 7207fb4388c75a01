/*
 * Maps JSON token descriptions to vector variable tokens and creates vector tokens directly. The
 * five named vectors each wrap one static Matrix2 created when the class loads. Every token for
 * the same name, such as two results of createVectorA, therefore shares one storage object, and a
 * value stored through either is seen by both. Unnamed vectors get their own matrix and an empty
 * name.
 */
package app.token;

import java.io.BufferedOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.matrix.variable.VariableFactory;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.term.model.TokenType;
import calc.token2.Token;

public class VectorTokens {
    /**
     * Created once by VariableFactory.createMatrix(1, 2) and shared by every VctA token for the
     * life of the class.
     */
    private static final Matrix2 vectorA = VariableFactory.createMatrix(1, 2);
    private static final Matrix2 vectorB = VariableFactory.createMatrix(1, 2);
    private static final Matrix2 vectorC = VariableFactory.createMatrix(1, 2);
    private static final Matrix2 vectorD = VariableFactory.createMatrix(1, 2);
    private static final Matrix2 vectorAns = VariableFactory.createMatrix(1, 2);
    protected BufferedOutputStream stream;

    /**
     * Private, so the class is used only through its static methods.
     */
    private VectorTokens() {
    }

    /**
     * getString throws JSONException if "tokenClass" or "symbol" is missing.
     * {"tokenClass":"vector_variable","symbol":"VctB"} yields a VctB token; any other token class
     * or symbol yields null.
     */
    public static Token parseVector(TokenType type, JSONObject json) throws JSONException {
        if (json.getString("tokenClass").equals("vector_variable")) {
            String symbol = json.getString("symbol");
            switch (symbol) {

                case "VctA":
                    return createVectorA();

                case "VctB":
                    return createVectorB();

                case "VctC":
                    return createVectorC();

                case "VctD":
                    return createVectorD();

                case "VctAns":
                    return createVectorAns();

                default:
                    return null;
            }
        }
        return null;
    }

    public static VectorVariable createVectorA() {
        return new VectorVariable("VctA", vectorA, TokenType.VAR_VECTOR_A);
    }

    /**
     * The token wraps the given matrix, with an empty name and the generic VAR_VECTOR type.
     */
    public static VectorVariable createVector(Matrix2 matrix) {
        return new VectorVariable("", matrix, TokenType.VAR_VECTOR);
    }

    /**
     * The array is wrapped in a new Matrix2, so this token shares storage with no named vector.
     */
    public static VectorVariable createVectorFromArray(ExprList[][] array) {
        return new VectorVariable("", new Matrix2(array, false), TokenType.VAR_VECTOR);
    }

    public static VectorVariable createVectorB() {
        return new VectorVariable("VctB", vectorB, TokenType.VAR_VECTOR_B);
    }

    public static VectorVariable createVectorC() {
        return new VectorVariable("VctC", vectorC, TokenType.VAR_VECTOR_C);
    }

    public static VectorVariable createVectorD() {
        return new VectorVariable("VctD", vectorD, TokenType.VAR_VECTOR_D);
    }

    public static VectorVariable createVectorAns() {
        return new VectorVariable("VctAns", vectorAns, TokenType.VAR_VECTOR_ANS);
    }

    public Double value() {
        return null;
    }
}
