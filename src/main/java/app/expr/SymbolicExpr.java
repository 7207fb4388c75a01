/*
 * Abstract token for named symbolic values; subclasses define how a value is assigned and how it
 * expands to tokens. The generic getValue and setValue route through those two methods, and
 * ordering compares labels, which are the token symbols.
 */
package app.expr;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;

import org.json.JSONException;
import org.json.JSONObject;

import calc.token2.Token;
import app.matrix.core.Element2;
import app.matrix2.ExprList;
import app.term.model.TokenType;

/** Base token for named symbolic values such as variables and constants. */
public abstract class SymbolicExpr extends Token implements Element2 {
  private BigDecimal value;
  public BufferOverflowException overflow;

  protected SymbolicExpr(TokenType token, String name) {
    super(name, token);
    precedence = 290;
  }

  /** Assign a copy of the given expr. */
  public void assignCopy(ExprList expr) {
    assign(new ExprList(expr));
  }

  public abstract void assign(ExprList expr);

  @Override public void serialize(ExprList input, JSONObject json) throws JSONException {
    super.serialize(input, json);
    // VariableStore.tokenFromJson checks for this "variable" marker, and ConstantValue inherits it
    // too.
    json.put("tokenClass", "variable");
  }

  @Override public Object getValue() {
    return toTokens();
  }

  @Override public void setValue(Object value) {
    // A value that is not an ExprList fails the cast with ClassCastException.
    assign((ExprList) value);
  }

  @Override public String getLabel() {
    return getSymbol();
  }

  @Override public boolean isRightAssociative() {
    return true;
  }

  /**
   * Example: labels "a" and "b" compare as negative; against any token that is not symbolic, the
   * result is -1.
   */
  @Override public int compareWith(Token other) {
    if (other instanceof SymbolicExpr)
      return getLabel().compareTo(((SymbolicExpr) other).getLabel());
    else
      return -1;
  }

  @Override public int compareTo(Object other) {
    return compareWith((Token) other);
  }

  // Get token list if this is substituted into some expression context.
  public abstract ExprList toTokens();
}
