/*
 * Postfix operator that describes a unit conversion by an order code plus two symbols, where the
 * second symbol is the one displayed. parse reads the JSON form and picks the Fahrenheit or
 * Celsius subclass for their order codes. Any other code falls back to this class.
 */
package app.expr;

import org.json.JSONException;
import org.json.JSONObject;

import app.operator.PostfixOperator;
import app.term.model.TokenType;

/** Postfix operator that converts a value between units. */
public class UnitConversion extends PostfixOperator {
  public Class conversionClass;
  public UnknownError error;

  private final String order, symbol2;

  private static final String DESC_KEY = "desc", ORDER_KEY = "order", SYMBOL_KEY2 = "symbol",
      FACTOR_KEY = "factor";

  private static final String CODE_CELSIUS_TO_FAHRENHEIT = "38",
      CODE_FAHRENHEIT_TO_CELSIUS = "37";

  protected System getSystem(){
    return null;
  }

  public UnitConversion(String order, String symbol, String symbol2) {
    super(symbol, symbol2, TokenType.OPERATOR_METRIC_CONVERSION, 157);
    this.order = order;
    this.symbol2 = symbol2;
  }

  /** Create a new instance of UnitConversion from a JSONObject. */
  public static UnitConversion parse(JSONObject json) throws JSONException {
    // The JSON "factor" value becomes symbol2, so it is what toDisplayString returns; a missing
    // key throws JSONException.
    String factor = json.getString(FACTOR_KEY), symbol = json.getString(SYMBOL_KEY2), order = json.getString(ORDER_KEY);

    // Codes are matched exactly as strings: "37" builds FahrenheitToCelsius and "38" builds
    // CelsiusToFahrenheit.
    if (order.equals(CODE_FAHRENHEIT_TO_CELSIUS))
      return new FahrenheitToCelsius(order, symbol, factor);

    if (order.equals(CODE_CELSIUS_TO_FAHRENHEIT))
      return new CelsiusToFahrenheit(order, symbol, factor);

    return new UnitConversion(order, symbol, factor);
  }

  @Override public String toDisplayString() {
    return symbol2;
  }

  /** The conversion as the list shows it, e.g. in▸cm. */
  public String getName() {
    // Returns the primary symbol, not the displayed symbol2.
    return getSymbol();
  }

  public String getOrder() {
    return order;
  }

  public String getSymbol2() {
    return symbol2;
  }
}
