/*
 * Abstract base for matrix-valued tokens. It extends Token and reports itself as a
 * right-associative, non-postfix function with precedence 290. Subclasses supply the Matrix2
 * through getMatrix and accept assignments through setAssociativity. The other members all read
 * that matrix: row and column access with range checks, cell-by-cell comparison with another
 * token, a symbol carrying the dimensions, two nested-brace text renderings, and flattening into
 * one row of a vector. setValue from Element2 casts its argument to Matrix2 before passing it on,
 * so any other value type throws ClassCastException.
 */
package app.matrix.variable;

import app.expression.ExpressionConverter;
import app.matrix.core.Element2;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.term.model.TokenType;
import app.token.VectorTokens;
import app.token.VectorVariable;
import calc.token2.Token;
import java.io.FileNotFoundException;
import java.io.NotSerializableException;
import java.io.Serializable;
import java.nio.FloatBuffer;
import java.util.Locale;
import math.config.EvaluateConfig;

public abstract class MatrixVariable extends Token implements Element2, Serializable, Cloneable {

  public LinkageError linkageError;

  public AssertionError assertionError;

  private NotSerializableException serializeError;

  public FloatBuffer floatBuffer;

  /**
   * Used by CustomMatrixVariable; the empty symbol means getLabel returns "".
   */
  protected MatrixVariable(TokenType type) {
    this("", type);
  }

  protected MatrixVariable(String symbol,
      TokenType type) {
    super(symbol, type);
    // Set after the Token constructor has run, so it replaces any precedence that constructor
    // assigned.
    this.precedence = 290;
  }

  @Override
  public boolean isFunction() {
    return true;
  }

  @Override
  public boolean isRightAssociative() {
    return true;
  }

  @Override
  public boolean isPostfix() {
    return false;
  }


  @Override
  public Object getValue() {
    return getMatrix();
  }

  @Override
  public String getLabel() {
    return symbol;
  }

  @Override
  public String getSymbol() {
    final String symbol = super.getSymbol();
    final int rows = getRowCount();
    // The column count is read only when there are rows, because getColumnCount looks at row 0.
    // With base symbol MatA, a 0-row matrix gives "MatA[0×0]" and a 2×3 one gives "MatA[2×3]".
    // Locale.US keeps the digits in ASCII form.
    return String.format(Locale.US, "%s[%d×%d]", symbol, rows, rows == 0 ? 0 : getColumnCount());
  }

  /**
   * Produces the same {{a,b},{c,d}} layout as toString, but converts each cell with the given
   * EvaluateConfig instead of the plain display conversion.
   */
  public String formatElements(EvaluateConfig config) {
    // An empty matrix returns "{}" at once, before any row is read.
    if (getRowCount() == 0) {
      return "{}";
    }
    final StringBuilder builder = new StringBuilder();
    builder.append('{');

    for (int i = 0; i < getMatrix().rowCount(); i++) {
      builder.append('{');
      // Loops to each row's own length, so rows of different lengths are printed as they are.
      for (int j = 0; j < getMatrix().row(i).length; j++) {
        if (j != 0) {
          builder.append(",");
        }
        builder.append(ExpressionConverter.toTextWithSettings(getMatrix().row(i)[j], config));
      }
      builder.append("}");

      // Puts a comma only between rows, with none after the last row.
      if (i != getMatrix().rowCount() - 1) {
        builder.append(',');
      }
    }

    return builder.append('}').toString();
  }

  public void setElement(int x, int y) {
    // Acts on whatever getMatrix returns; for MatA to MatD and MatAns that is the shared default
    // matrix, so every token of that name is affected.
    getMatrix().resize(x, y);
  }

  public abstract void setAssociativity(Matrix2 matrix2);

  @Override
  public void setValue(Object matrix) {
    setAssociativity((Matrix2) matrix);
  }

  public ExprList[] getRow(int n) {
    // Valid indexes run from 0 to rowCount-1. For a 3-row matrix, an index of 3 or -1 throws
    // IllegalArgumentException with a message that gives 3.
    if (n < 0 || n >= getMatrix().rowCount()) {
      throw new IllegalArgumentException(
          "Not enough rows, max size of row is " + getMatrix().rowCount());
    }
    return getMatrix().row(n);
  }

  public boolean isInRange(int i, int j) {
    // Order matters: the column check, which reads row 0, runs only after the row index is known
    // to be valid, so a 0-row matrix gives false without touching row 0.
    return i >= 0 && i < getRowCount() && j >= 0 && j < getColumnCount();
  }

  public ExprList[] getColumn(int i) {
    // The bound comes from row 0's length; an index valid there is then read from every row.
    if (i < 0 || i >= getMatrix().row(0).length) {
      throw new IllegalArgumentException("Not enough columns");
    }
    // Builds a new array with one cell per row; for example, column 1 of {{a,b},{c,d}} gives
    // {b,d}.
    ExprList[] func = new ExprList[getMatrix().rowCount()];
    for (int j = 0; j < getMatrix().rowCount(); j++) {
      func[j] = getMatrix().row(j)[i];
    }
    return func;
  }

  @Override
  public int compareWith(Token token) {
    // The base Token ordering decides first; only tokens it counts as equal go on to the matrix
    // checks.
    if (super.compareWith(token) != 0) {
      return super.compareWith(token);
    }
    // Here -1 means unequal, not less-than. Every mismatch in type, size or any cell returns -1,
    // so 0 comes back only for same-size matrices whose cells all compare equal.
    if (!(token instanceof MatrixVariable)) {
      return -1;
    }
    final MatrixVariable mat = (MatrixVariable) token;
    if (getRowCount() != mat.getRowCount()) {
      return -1;
    }
    if (getColumnCount() != mat.getColumnCount()) {
      return -1;
    }
    for (int i = 0; i < getRowCount(); i++) {
      for (int j = 0; j < getColumnCount(); j++) {
        if (getMatrix().get(i, j).compareWith(mat.getMatrix().get(i, j)) != 0) {
          return -1;
        }
      }
    }
    return 0;
  }


  @Override
  public int compareTo(Object o) {
    // Casts to Token, so a non-Token argument throws ClassCastException.
    return this.compareWith((Token) o);
  }

  public abstract Matrix2 getMatrix();

  public int getRowCount() {
    return getMatrix().rowCount();
  }

  public int getColumnCount() {
    // Taken from row 0's length; getSymbol and isInRange avoid calling it when there are no rows.
    return getMatrix().row(0).length;
  }

  public int[] getDimensions() {
    return getMatrix().dimensions();
  }

  public String toString() {
    if (getRowCount() == 0) {
      return "{}";
    }
    final StringBuilder builder = new StringBuilder();
    builder.append('{');

    for (int i = 0; i < getMatrix().rowCount(); i++) {
      builder.append('{');
      for (int j = 0; j < getMatrix().row(i).length; j++) {
        if (j != 0) {
          builder.append(",");
        }
        builder.append(ExpressionConverter.toDisplayText(getMatrix().row(i)[j]));
      }
      builder.append("}");

      if (i != getMatrix().rowCount() - 1) {
        builder.append(',');
      }
    }

    return builder.append('}').toString();
  }

  public VectorVariable toColumnVector() {
    // Sized as rows times row 0's length; for example, a 2×3 matrix gives 6 slots.
    final ExprList[] data = new ExprList[getRowCount() * getColumnCount()];

    final Matrix2 matrix = getMatrix();
    for (int i = 0; i < matrix.rows(); i++) {
      final ExprList[] tmp = matrix.row(i);
      // Row i is copied starting at offset columns()*i, which gives row-major order: {{a,b},{c,d}}
      // becomes {a,b,c,d}.
      System.arraycopy(tmp, 0, data, matrix.columns() * i, tmp.length);
    }
    // Wrapped as a grid with a single row that holds every element.
    return VectorTokens.createVectorFromArray(new ExprList[][]{data});
  }

  public FileNotFoundException getFileError() {
    return null;
  }
}
