/*
 * Creates the matrix variable tokens and the zero-filled matrices behind them. Five static 3×3
 * zero matrices are built once when the class loads, one each for MatA to MatD and MatAns. Every
 * named variable created here wraps the default for its name, so a value assigned through one
 * instance is seen through all the others. wrapMatrix and wrapRows instead build
 * CustomMatrixVariable tokens around a matrix the caller supplies. parseFunction maps a saved
 * token type back to a named variable.
 */
package app.matrix.variable;

import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.term.model.TokenType;
import calc.token.TokenFactory;
import calc.token2.Token;
import java.math.BigInteger;

import org.json.JSONObject;

public class VariableFactory {

  /**
   * Backing matrix for every MatrixAVariable, so it holds MatA's current value; the other four
   * defaults play the same role for their names.
   */
  protected static final Matrix2 MATRIX_A_DEFAULT = createMatrix(3, 3);

  protected static final Matrix2 ANSWER_DEFAULT = createMatrix(3, 3);

  protected static final Matrix2 MATRIX_D_DEFAULT = createMatrix(3, 3);

  protected static final Matrix2 MATRIX_C_DEFAULT = createMatrix(3, 3);

  protected static final Matrix2 MATRIX_B_DEFAULT = createMatrix(3, 3);

  public static final String MAT_ANS_NAME = "MatAns";
  public static final String MAT_D_NAME = "MatD";
  public static final String MAT_C_NAME = "MatC";
  public static final String MAT_B_NAME = "MatB";
  public static final String MAT_A_NAME = "MatA";

  private VariableFactory() {
  }

  /**
   * The 3×3 identity: one tokens on the diagonal, zero tokens elsewhere.
   */
  public static Matrix2 createIdentity() {
    final Matrix2 matrix = new Matrix2(3, 3);
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) {
        // Each cell gets its own ExprList holding one token: cell (1,1) gets one() and cell (0,2)
        // gets zero().
        matrix.set(i, j, new ExprList(new Token[]{i == j ? TokenFactory.one() : TokenFactory.zero()}));
      }
    }
    return matrix;
  }

  public static Matrix2 createMatrix(int row, int col) {
    // createMatrix(2,3) fills six cells, each a separate ExprList holding one zero token. When row
    // or col is 0, the loops set nothing.
    final Matrix2 matrix = new Matrix2(row, col);
    for (int i = 0; i < row; i++) {
      for (int j = 0; j < col; j++) {
        matrix.set(i, j, new ExprList(new Token[]{TokenFactory.zero()}));
      }
    }
    return matrix;
  }

  public static MatrixVariable wrapMatrix(Matrix2 matrix) {
    return new CustomMatrixVariable(matrix);
  }

  public static MatrixVariable wrapRows(ExprList[][] exprList) {
    return wrapRows(exprList, true);
  }

  public static MatrixVariable wrapRows(ExprList[][] exprList, boolean b) {
    return new CustomMatrixVariable(exprList, b);
  }

  /** MatA to MatD and MatAns read back from a saved expression by their token type. */
  public static Token parseFunction(TokenType type, JSONObject data) {
    // data is not read. Each case returns a new instance, yet that instance still backs onto the
    // shared default for its name. Any other type returns null.
    switch (type) {
      case VAR_MAT_A: return createMatrixA();
      case VAR_MAT_B: return createMatrixB();
      case VAR_MAT_C: return createMatrixC();
      case VAR_MAT_D: return createMatrixD();
      case VAR_MAT_ANS: return createAnswer();
    }
    return null;
  }

  public static void setAnswer(MatrixVariable variable) {
    // A new AnswerVariable is enough, because every instance holds ANSWER_DEFAULT; the source
    // matrix is passed to copyFrom on that shared object.
    createAnswer().setAssociativity(variable.getMatrix());
  }

  public static MatrixVariable createMatrixA() {
    return new MatrixAVariable();
  }

  public static MatrixVariable createMatrixB() {
    return new MatrixBVariable();
  }

  public static MatrixVariable createMatrixC() {
    return new MatrixCVariable();
  }

  public static MatrixVariable createMatrixD() {
    return new MatrixDVariable();
  }

  public static MatrixVariable createAnswer() {
    return new AnswerVariable();
  }

  public StringBuffer getBuffer() {
    return null;
  }

  protected BigInteger getBigInteger() {
    return null;
  }
}
