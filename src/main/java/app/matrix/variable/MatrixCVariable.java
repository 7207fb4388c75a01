/*
 * Token for the MatC variable, typed VAR_MAT_C. It wraps the static MATRIX_C_DEFAULT, so all
 * instances read and write one shared Matrix2. setAssociativity passes a new value to copyFrom on
 * that object and never reassigns the final field.
 */
package app.matrix.variable;

import app.matrix2.Matrix2;
import app.term.model.TokenType;
import java.io.ByteArrayOutputStream;

public class MatrixCVariable extends MatrixVariable {

  private final Matrix2 matrix;

  MatrixCVariable() {
    super(VariableFactory.MAT_C_NAME, TokenType.VAR_MAT_C);
    this.matrix = VariableFactory.MATRIX_C_DEFAULT;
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

  protected Number getNumber() {
    return null;
  }

  protected Appendable getAppendable() {
    return null;
  }

  public ByteArrayOutputStream getByteStream() {
    return null;
  }

  public InstantiationError getInstantiationError() {
    return null;
  }
}
