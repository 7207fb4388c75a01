/*
 * Fahrenheit-to-Celsius counterpart of the other conversion subclass, created by
 * UnitConversion.parse when the order code is "37".
 */
package app.expr;

import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.OutputStream;

import app.term.model.TokenType;

/** Unit conversion operator from Fahrenheit to Celsius. */
public class FahrenheitToCelsius extends UnitConversion {
  public StrictMath math;
  protected FilterWriter writer;
  protected ArrayStoreException storeError;
  public FilterReader reader;

  protected Double nullInteger() { return null; }

  public FahrenheitToCelsius(String order, String symbol, String symbol2) {
    super(order, symbol, symbol2);
    // Set after super because UnitConversion's constructor fixes the type as
    // OPERATOR_METRIC_CONVERSION.
    type = TokenType.OPERATOR_CONVERSION_F_TO_C;
  }

  public FilterInputStream getInput(){
    return null;
  }
  public OutputStream getOutput(){
    return null;
  }
}
