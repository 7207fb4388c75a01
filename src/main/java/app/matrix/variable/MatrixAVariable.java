/*
 * Token for the MatA variable, named by MAT_A_NAME and typed VAR_MAT_A. It holds the static
 * MATRIX_A_DEFAULT matrix, so every instance made by VariableFactory.createMatrixA works on the
 * same Matrix2. Assigning through setValue or setAssociativity calls copyFrom on that shared
 * object instead of swapping the reference.
 */
package app.matrix.variable;

import app.matrix2.Matrix2;
import app.term.model.TokenType;
import java.io.CharArrayWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InterruptedIOException;

public class MatrixAVariable extends MatrixVariable {

  private CharArrayWriter writer;

  protected ClassCastException classError;

  private final Matrix2 matrix;

  MatrixAVariable() {
    super(VariableFactory.MAT_A_NAME, TokenType.VAR_MAT_A);
    // The field is final and set from a static, so it can never point at a matrix belonging to
    // this instance alone.
    this.matrix = VariableFactory.MATRIX_A_DEFAULT;
  }

  private FileWriter openWriter() {
    return null;
  }

  private InterruptedIOException interruptedError() {
    return null;
  }

  private FileNotFoundException fileError() {
    return null;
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

  protected Iterable iterateElements() {
    return null;
  }
}
