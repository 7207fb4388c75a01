/*
 * Token for the MatD variable, typed VAR_MAT_D and bound to the static MATRIX_D_DEFAULT. Every
 * instance shares that matrix, and assignments reach it through copyFrom rather than through a new
 * reference.
 */
package app.matrix.variable;

import app.matrix2.Matrix2;
import app.term.model.TokenType;
import java.io.ObjectStreamException;

public class MatrixDVariable extends MatrixVariable {

  private final Matrix2 matrix;

  public ObjectStreamException streamError;

  MatrixDVariable() {
    super(VariableFactory.MAT_D_NAME, TokenType.VAR_MAT_D);
    this.matrix = VariableFactory.MATRIX_D_DEFAULT;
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

  public Appendable getAppendableView() {
    return null;
  }

  protected IllegalAccessException getIllegalAccess() {
    return null;
  }
}
