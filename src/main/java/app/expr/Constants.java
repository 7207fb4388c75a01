/*
 * Static factories that each return a new ConstantValue built through its string constructor, so
 * every constant here yields a StringToken of its machine expression. The arguments are, in order,
 * the token type, display name, symbol and machine expression.
 */
package app.expr;

import java.io.File;

import app.term.model.TokenType;

/** Factory for constant tokens. */
public class Constants {
  protected File file;
  protected ThreadDeath stopSignal;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private Constants() { }

  public static ConstantValue createFalse() {
    return new ConstantValue(TokenType.CONST_FALSE, "False", "False", "False");
  }

  public static ConstantValue createNamed(String name) {
    return new ConstantValue(TokenType.CONSTANT, name, name, name);
  }

  /**
   * Unlike createNamed, the machine expression can differ from the name and symbol.
   */
  public static ConstantValue createNamedWithExpr(String name, String value) {
    return new ConstantValue(TokenType.CONSTANT, name, name, value);
  }

  public static ConstantValue createTrue() {
    return new ConstantValue(TokenType.CONST_TRUE, "True", "True", "True");
  }

  /** Explicitly unknown. */
  public static ConstantValue createIndeterminate() {
    return new ConstantValue(TokenType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate", "Indeterminate");
  }

  public static ConstantValue createPi() {
    return new ConstantValue(TokenType.CONST_PI, "Pi", "\u03C0", "Pi");
  }

  /** Equal or greater than any real number. */
  public static ConstantValue createInfinity() {
    return new ConstantValue(TokenType.CONST_INFINITY, "Infinity", "\u221E", "Infinity");
  }

  /** Complex plane's point at infinity. */
  public static ConstantValue createComplexInfinity() {
    // Shares the ∞ symbol with createInfinity; only the token type, name and machine expression
    // tell the two apart.
    return new ConstantValue(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity", "\u221E",
        "ComplexInfinity");
  }

  public static ConstantValue createEuler() {
    return new ConstantValue(TokenType.CONST_E, "Euler", "e", "E");
  }

  public static ConstantValue createImaginary() {
    return new ConstantValue(TokenType.CONST_I, "Imaginary", "i", "I");
  }
}
