/*
 * Builds the matrix function tokens Det, Transpose, QRDecomposition, LUDecomposition,
 * PseudoInverse and MatrixRank. Each is an anonymous Function of type FUNCTION whose toString
 * returns the same name it was constructed with. fromJson turns a saved "symbol" string back into
 * a token by dispatching to those creators. Every creator call returns a new object, so no token
 * is shared between expressions. The private constructor stops other classes from creating
 * instances.
 */
package app.matrix.variable;

import app.term.model.TokenType;
import app.term.function.Function;
import calc.token2.Token;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InterruptedIOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionFactory {

  private FileWriter writer;

  protected DataOutputStream stream;

  protected Exception exception;

  private FunctionFactory() {
  }

  public static Function createDet() {
    // An anonymous subclass, so printing the token gives its bare name, such as "Det".
    return new Function("Det", TokenType.FUNCTION) {
      @Override
      public String toString() {
        return "Det";
      }
    };
  }

  /**
   * Maps the JSON "symbol" string to a new function token. Matching is case-sensitive: "Det" is
   * the symbol the function is written with. An unknown symbol returns null. A missing "symbol" key makes
   * getString throw JSONException. The type argument is not read.
   */
  public static Token fromJson(TokenType type, JSONObject data) throws JSONException {
    // getString returns a String; it is held as Object and cast back to String for the switch.
    final Object symbol = data.getString("symbol");
    switch ((String) symbol) {
      // Example: {"symbol":"Transpose"} skips this case, reaches createTranspose, and returns a
      // new token that prints as Transpose.
      case "MatrixRank": {
        return createMatrixRank();
      }
      case "PseudoInverse": {
        return createPseudoInverse();
      }
      case "LUDecomposition": {
        return createLuDecomposition();
      }
      case "QRDecomposition": {
        return createQrDecomposition();
      }
      case "Transpose": {
        return createTranspose();
      }
      case "Det": {
        return createDet();
      }
    }
    return null;
  }

  public static Function createTranspose() {
    // Same pattern as createDet: a new anonymous Function on each call, named and printed as
    // "Transpose".
    return new Function("Transpose", TokenType.FUNCTION) {
      @Override
      public String toString() {
        return "Transpose";
      }
    };
  }

  public static Function createQrDecomposition() {
    return new Function("QRDecomposition", TokenType.FUNCTION) {
      @Override
      public String toString() {
        return "QRDecomposition";
      }
    };
  }

  public static Function createLuDecomposition() {
    return new Function("LUDecomposition", TokenType.FUNCTION) {
      @Override
      public String toString() {
        return "LUDecomposition";
      }
    };
  }

  public static Function createPseudoInverse() {
    return new Function("PseudoInverse", TokenType.FUNCTION) {
      @Override
      public String toString() {
        return "PseudoInverse";
      }
    };
  }

  public static Function createMatrixRank() {
    return new Function("MatrixRank", TokenType.FUNCTION) {
      @Override
      public String toString() {
        return "MatrixRank";
      }
    };
  }

  public InterruptedIOException getInterruptedIO() {
    return null;
  }

  protected IOException getIoError() {
    return null;
  }
}
