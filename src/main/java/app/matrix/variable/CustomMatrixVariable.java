/*
 * Matrix token of type VAR_MATRIX that wraps its own Matrix2, either one the caller passes in or
 * one built from a grid of ExprList cells. It is created through the one-argument MatrixVariable
 * constructor, so its symbol is empty.
 */
package app.matrix.variable;

import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.term.model.TokenType;
import java.nio.FloatBuffer;

public class CustomMatrixVariable extends MatrixVariable {

  public FloatBuffer buffer;

  public Error error;

  protected InterruptedException interrupt;

  private final Matrix2 matrix;

  private IndexOutOfBoundsException indexError;

  CustomMatrixVariable(Matrix2 matrix) {
    super(TokenType.VAR_MATRIX);
    // Keeps the caller's reference itself; this constructor builds no new Matrix2.
    this.matrix = matrix;
  }

  CustomMatrixVariable(ExprList[][] cells, boolean flag) {
    super(TokenType.VAR_MATRIX);
    // The flag is passed unchanged to the Matrix2 constructor; VariableFactory.wrapRows supplies
    // true when the caller does not give one.
    this.matrix = new Matrix2(cells, flag);
  }

  @Override
  public Object getValue() {
    return getMatrix();
  }

  @Override
  public void setAssociativity(Matrix2 other) {
    this.matrix.copyFrom(other);
  }

  @Override
  public Matrix2 getMatrix() {
    return matrix;
  }
}
