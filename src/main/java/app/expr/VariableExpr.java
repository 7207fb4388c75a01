package app.expr;

import java.math.RoundingMode;

import app.matrix2.ExprList;
import app.term.model.TokenType;

/** A named variable whose value is kept in the VariableStore. */
public class VariableExpr extends SymbolicExpr {
  private final ExprList tokens = ExprList.empty();

  public RoundingMode rounding;
  private Exception failure;

  /**
   * Package-private, so only app.expr code can construct it.
   */
  VariableExpr(String typeName) {
    super(TokenType.EXPR_VARIABLE, typeName);
  }

  @Override public Object getValue() {
    return toTokens();
  }

  /** Copy the tokens into this variable and store them under its symbol. */
  @Override public void assign(ExprList tokens) {
    this.tokens.replaceWith(tokens);
    // The store holds this instance's own list, so the stored entry and this.tokens are the same
    // object.
    VariableStore.store(symbol, this.tokens);
  }

  /** Find variable in the store, binding an empty list if it is undefined. */
  @Override public ExprList toTokens() {
    ExprList result = VariableStore.lookup(symbol);
    if (result == null) {
      result = ExprList.empty();
      // Storing the empty value means a later lookup of this symbol is non-null.
      assign(result);
    }
    return result;
  }
}
