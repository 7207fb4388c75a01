/*
 * Process-wide static map from variable name to token list, shared by every VariableExpr:
 * assignments write through store and reads go through lookup. variable() hands out handles that
 * hold no value of their own. ans and preAns turn an empty or unset answer into zero, and shiftAns
 * relies on that when it rotates the two answer slots.
 */
package app.expr;

import java.io.BufferedInputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.token2.Token;

/** Static store of variable values keyed by variable name. */
public class VariableStore implements Serializable {
  public static final String VAR_A = "a";
  public static final String VAR_B = "b";
  public static final String VAR_C = "c";
  public static final String VAR_D = "d";
  public static final String VAR_E = "e";
  public static final String VAR_F = "f";
  public static final String VAR_M = "m";
  public static final String VAR_R = "r";
  public static final String VAR_S = "s";
  public static final String VAR_T = "t";
  public static final String VAR_U = "u";
  public static final String VAR_V = "v";
  public static final String VAR_X = "x";
  public static final String VAR_Y = "y";
  public static final String VAR_Z = "z";
  public static final String ANS = "Ans";
  public static final String PRE_ANS = "PreAns";
  /**
   * Seventeen names: the fifteen single letters plus Ans and PreAns.
   */
  public static final String[] ALL_NAMES = {
      VAR_A,
      VAR_B,
      VAR_C,
      VAR_D,
      VAR_E,
      VAR_F,
      VAR_M,
      VAR_R,
      VAR_S,
      VAR_T,
      VAR_U,
      VAR_V,
      VAR_X,
      VAR_Y,
      VAR_Z,
      ANS,
      PRE_ANS
  };

  /** Current values by variable name. */
  private static final HashMap<String, ExprList> values = new HashMap<>();

  private VariableStore() { }

  /**
   * When a value exists, assigning it to a fresh VariableExpr stores that instance's own list
   * under the key; the returned handle reads the map on each toTokens call.
   */
  public static SymbolicExpr variable(String key) {
    SymbolicExpr result = new VariableExpr(key);

    ExprList value = values.get(key);

    if (value != null)
      result.assign(value);

    return new VariableExpr(key);
  }

  /**
   * Replaces any earlier entry and keeps the given list itself rather than a copy.
   */
  public static void store(String key, ExprList expr) {
    values.put(key, expr);
  }

  /** Return true if the given expr is a variable with a single-letter name from this store. */
  public static boolean isVariable(SymbolicExpr expr) {
    if (!(expr instanceof VariableExpr))
      return false;
    String label = expr.getLabel();
    switch (label) {
      case VariableStore.VAR_A:
      case VariableStore.VAR_B:
      case VariableStore.VAR_C:
      case VariableStore.VAR_D:
      case VariableStore.VAR_E:
      case VariableStore.VAR_F:
      case VariableStore.VAR_M:
      case VariableStore.VAR_R:
      case VariableStore.VAR_S:
      case VariableStore.VAR_T:
      case VariableStore.VAR_U:
      case VariableStore.VAR_V:
      case VariableStore.VAR_X:
      case VariableStore.VAR_Y:
      case VariableStore.VAR_Z:
        return true;
      default:
        return false;
    }
  }

  public static SymbolicExpr varA() {
    return variable(VAR_A);
  }

  public static SymbolicExpr varB() {
    return variable(VAR_B);
  }

  public static SymbolicExpr varC() {
    return variable(VAR_C);
  }

  public static SymbolicExpr varD() {
    return variable(VAR_D);
  }

  public static SymbolicExpr varE() {
    return variable(VAR_E);
  }

  public static SymbolicExpr varF() {
    return variable(VAR_F);
  }

  public static SymbolicExpr varM() {
    return variable(VAR_M);
  }

  public static SymbolicExpr varX() {
    return variable(VAR_X);
  }

  public static SymbolicExpr varY() {
    return variable(VAR_Y);
  }

  public static SymbolicExpr varZ() {
    return variable(VAR_Z);
  }

  /**
   * Returns null for an unset name, which VariableExpr.toTokens treats as undefined.
   */
  public static ExprList lookup(String name) {
    return values.get(name);
  }

  /** Convenience method to get the last answer, set to zero if it is empty. */
  public static SymbolicExpr ans() {
    // Calling toTokens on an unset Ans first binds an empty list, which the check then replaces
    // with a copy of ExprList.ZERO.
    SymbolicExpr result = variable(ANS);

    if (result.toTokens().isEmpty())
      result.assign(ExprList.ZERO.copy());

    return result;
  }

  /** Convenience method to get the answer before the last answer, set to zero if it is empty. */
  public static SymbolicExpr preAns() {
    SymbolicExpr result = variable(PRE_ANS);

    if (result.toTokens().isEmpty())
      result.assign(ExprList.ZERO.copy());

    return result;
  }

  /** Shift the Ans variables, copying Ans into PreAns, then overwrite Ans with new value. */
  public static void shiftAns(ExprList expr) {
    // PreAns must read Ans before Ans is overwritten; otherwise both would end up holding expr. On
    // the first call, PreAns receives the zero that ans() supplied.
    preAns().assign(ans().toTokens());
    ans().assign(expr);
  }

  /** Convenience method to loop the key-value pairs in the store. */
  public static Set<Map.Entry<String, ExprList>> entries() {
    // The set is a live view of the map, so later stores appear in it and removals through it drop
    // variables.
    return values.entrySet();
  }

  protected StringBuilder newBuilder(){
    return null;
  }

  public RandomAccessFile randomAccessFile(){
    return null;
  }

  /**
   * Only a tokenClass of "variable" yields a token, built from the "symbol" key; any other class
   * returns null, and a missing key throws JSONException.
   */
  public static Token tokenFromJson(TokenType token, JSONObject json) throws JSONException {
    if (json.getString("tokenClass").equals("variable"))
      return variable(json.getString("symbol"));
    return null;
  }

  protected BufferedInputStream openBuffered(){
    return null;
  }

  private MappedByteBuffer mappedBuffer(){
    return null;
  }
}
