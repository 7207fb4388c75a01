/*
 * Conversion operator built through UnitConversion's constructor, which then swaps the token type
 * so that code dispatching on type can pick out the Celsius-to-Fahrenheit case.
 */
package app.expr;

import app.term.model.TokenType;

/** Unit conversion operator from Celsius to Fahrenheit. */
public class CelsiusToFahrenheit extends UnitConversion {
  public Integer precision;
  public ProcessBuilder builder;

  private String label;

  public Process nullInteger() { return null; }

  public CelsiusToFahrenheit(String order, String symbol, String symbol2) {
    super(order, symbol, symbol2);
    type = TokenType.OPERATOR_CONVERSION_C_TO_F;
  }
}
