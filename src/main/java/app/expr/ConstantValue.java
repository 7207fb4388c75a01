/*
 * A named constant token whose value is one fixed machine expression, kept either as text or as a
 * decimal number. The numeric constructors funnel through the string constructor and then clear
 * the string flag. toTokens uses that flag to choose between a StringToken and a number token that
 * is not rationalized. Reassignment is refused, and serialization stores the name, machine
 * expression and flag alongside the base token fields.
 */
package app.expr;

import org.json.JSONException;
import org.json.JSONObject;

import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.token.NumberToken;
import calc.token2.StringToken;
import calc.token2.Token;

/** An important or expected value that stays the same. */
public class ConstantValue extends SymbolicExpr {
  private CharSequence name;
  private boolean stringConstant = false;
  private String machineExpression;

  /**
   * Precedence 300 replaces the 290 set by SymbolicExpr.
   */
  public ConstantValue(TokenType token, CharSequence name, String fixedExpression,
      String alternateExpression) {
    super(token, fixedExpression);
    this.name = name;
    this.machineExpression = alternateExpression;
    this.stringConstant = true;
    precedence = 300;
  }

  public ConstantValue(TokenType token, String name, String fixedExpression, Number numberValue) {
    // The number is kept as plain decimal text (no exponent, which the engine would read as E);
    // a null numberValue throws NullPointerException.
    this(token, name, fixedExpression, new java.math.BigDecimal(numberValue.toString()).toPlainString());
    // The delegated constructor set the flag to true; clearing it here makes toTokens build a
    // number token.
    stringConstant = false;
  }

  /**
   * Example: value 1e-7 gives the Double text "1.0E-7", which is stored as "0.00000010".
   */
  public ConstantValue(String name, String fixedExpression, double value) {
    this(TokenType.CONSTANT, name, fixedExpression, Double.valueOf(value));
  }

  /**
   * Because this always throws, the inherited assignCopy and setValue throw as well.
   */
  @Override public void assign(ExprList expr) {
    throw new UnsupportedOperationException("Constant can't change value");
  }

  @Override public boolean isBinary() {
    return true;
  }

  @Override public void serialize(ExprList input, JSONObject json) throws JSONException {
    json.put("stringConstant", stringConstant);
    json.put("name", name);
    json.put("machineExpression", machineExpression);

    super.serialize(input, json);
  }

  /**
   * All three keys must be present, since getString and getBoolean throw JSONException when a key
   * is missing.
   */
  @Override public void deserialize(JSONObject json) throws JSONException {
    super.deserialize(json);

    name = json.getString("name");
    machineExpression = json.getString("machineExpression");
    stringConstant = json.getBoolean("stringConstant");
  }

  @Override public String getSymbol() { return super.getSymbol(); }
  @Override public Object getValue() { return toTokens(); }

  /** String constants become a single string token, numeric ones a number token that is not
   * rationalized. */
  @Override public ExprList toTokens() {
    if (isStringConstant())
      return new ExprList(new Token[] { new StringToken(machineExpression) });
    else {
      NumberToken numberToken = new NumberToken(machineExpression);
      numberToken.setRationalize(false);
      return new ExprList(new Token[] { numberToken });
    }
  }

  public boolean isStringConstant() {
    return stringConstant;
  }

  @Override public String toString() {
    return super.toString();
  }

  public CharSequence getName() {
    return name;
  }

  @Override public String toDisplayString() {
    return machineExpression;
  }
}
