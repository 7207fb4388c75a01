/*
 * Abstract base for expression tokens. It stores a symbol, type, precedence, associativity, arity
 * and a list of dependency tokens, and hands every attribute call except getSymbol to a private
 * DisplayAttrs. serialize writes these fields to JSON, nesting the attributes and storing
 * dependencies as indices into a supplied list. deserialize reads them back but keeps the
 * dependency indices as a raw JSON array without resolving them to tokens. Subclasses override the
 * is-predicates and cursor rules, and ordering compares symbol, type, precedence and associativity
 * in that order.
 */
package calc.token2;

import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.matrix2.ExprList;
import serial.TokenSerializer;
import app.term.model.Associativity;
import app.term.model.TokenType;

public abstract class Token implements TokenSerializer, Attributes, Serializable, Cloneable, Comparable {

	/**
	 * JSON key names; TYPE_KEY and SYMBOL_KEY are used by both serialize and deserialize.
	 */
	public static final String TOKEN_CLASS_KEY = "tokenClass";
	public static final String TYPE_KEY = "type";
	public static final String SYMBOL_KEY = "symbol";
	public static boolean enabled;

	/**
	 * Final and created with the token, so it is never null; addDependencies appends to it and
	 * serialize turns it into indices.
	 */
	protected final ExprList dependencies = new ExprList();
	protected Associativity associativity = Associativity.NONE;
	protected String symbol;
	protected TokenType type;
	/**
	 * Zero unless a subclass or setPrecedence sets it; SeparatorToken uses 20.
	 */
	protected int precedence;
	protected int arity;
	/**
	 * Created in the constructor and replaced whole by deserialize. A copy shares this object with
	 * its original.
	 */
	private DisplayAttrs attrs;

	private DataOutputStream stream;
	/**
	 * Holds the raw index array read by deserialize until clearDependencies drops it. serialize
	 * writes from the dependencies list and never reads this field.
	 */
	private JSONArray dependencyArray;

	public Token(String symbol, TokenType type) {
		this.symbol = symbol;
		this.type = type;
		this.attrs = new DisplayAttrs();
	}

	public boolean isOperand() {
		return false;
	}

	public boolean isOperator() {
		return false;
	}

	public final void clearDependencies() {
		// Only the raw array from deserialize is dropped; the dependencies list keeps its tokens.
		if (dependencyArray != null) {
			dependencyArray = null;
		}
	}

	public ExprList getDependencies() {
		return dependencies;
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares the dependencies list and the
	 * DisplayAttrs object with the original. For example, calling setCanDelete(false) on the copy
	 * also changes the original. Any exception is rethrown unchecked.
	 */
	public Token copy() {
		try {
			return (Token) super.clone();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public final TokenType getType() {
		return type;
	}

	public boolean isFunction() {
		return false;
	}

	public int getArity() {
		return arity;
	}

	public boolean isUnary() {
		return false;
	}

	public boolean isBinary() {
		return false;
	}

	public boolean isRightAssociative() {
		return false;
	}

	public boolean isPrefix() {
		return false;
	}

	public boolean isPostfix() {
		return false;
	}

	protected Throwable getError() {
		return null;
	}

	public boolean isConstant() {
		return false;
	}

	@Override
	public String getSymbol() {
		return symbol;
	}

	@Override
	public void serialize(ExprList list, JSONObject target) throws JSONException {
		// A null type throws NullPointerException here. The enum name written here is what
		// deserialize passes back to TokenType.valueOf.
		target.put(TYPE_KEY, getType().name());
		target.put("precedence", precedence);
		target.put("associative", associativity.name());
		target.put(SYMBOL_KEY, symbol);

		JSONObject attrsJSON = new JSONObject();
		// Passing null is fine because DisplayAttrs.serialize ignores its list argument.
		attrs.serialize(null, attrsJSON);
		target.put("attrs", attrsJSON);

		// Dependencies are stored as their indices in the given list
		JSONArray dependencies = new JSONArray();
		// With a null list the array is written empty, even if this token has dependencies.
		// Otherwise each entry is what list.indexOf returns for the matching dependency, in
		// dependency order.
		if (list != null) {
			for (Token dependency : this.dependencies) {
				dependencies.put(list.indexOf(dependency));
			}
		}
		target.put("dependencies", dependencies);
	}

	public final void setAssociativity(Associativity associativity) {
		this.associativity = associativity;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public void deserialize(JSONObject source) throws JSONException {
		// An unknown enum name throws IllegalArgumentException, and a missing key throws
		// JSONException. Because the fields are assigned one by one, a failure partway through
		// leaves the fields assigned before it overwritten.
		type = TokenType.valueOf(source.getString(TYPE_KEY));
		precedence = source.getInt("precedence");
		associativity = Associativity.valueOf(source.getString("associative"));
		symbol = String.valueOf(source.getString(SYMBOL_KEY));
		attrs = new DisplayAttrs(source.getJSONObject("attrs"));
		// The dependencies list is not refilled here, so afterwards getDependencies still returns
		// whatever it held before.
		dependencyArray = source.getJSONArray("dependencies");
	}

	@Override
	public final void setCanDelete(boolean canDelete) {
		attrs.setCanDelete(canDelete);
	}

	public void addDependencies(Token... tokens) {
		dependencies.addAll(Arrays.asList(tokens));
	}

	@Override
	public boolean allowsCursorAfter(Token next) {
		return attrs.allowsCursorAfter(next);
	}

	@Override
	public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
		attrs.setCanPutCursorAfter(canPutCursorAfter);
	}

	@Override
	public boolean isCanDelete() {
		return attrs.isCanDelete();
	}

	@Override
	public boolean allowsCursorBefore(Token previous) {
		return attrs.allowsCursorBefore(previous);
	}

	public int compareWith(Token t) {
		// Sorts by symbol text first, then type and associativity in enum declaration order, with
		// precedence between them. It returns 0 only when all four match, even if arity,
		// attributes or dependencies differ. For example, "+" sorts before "-" because '+' (43)
		// comes before '-' (45). A null symbol on either token throws NullPointerException.
		if (getSymbol().compareTo(t.getSymbol()) != 0) {
			return getSymbol().compareTo(t.getSymbol());
		} else if (getType().compareTo(t.getType()) != 0) {
			return getType().compareTo(t.getType());
		} else if (getPrecedence() != t.getPrecedence()) {
			return Integer.valueOf(getPrecedence()).compareTo(t.getPrecedence());
		} else if (getAssociativity().compareTo(t.getAssociativity()) != 0) {
			return getAssociativity().compareTo(t.getAssociativity());
		}
		return 0;
	}

	public final void setPrecedence(int precedence) {
		this.precedence = precedence;
	}

	@Override
	public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
		attrs.setCanPutCursorBefore(canPutCursorBefore);
	}

	@Override
	public boolean isCanPutCursorAfter() {
		return attrs.isCanPutCursorAfter();
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public int compareTo(Object other) {

		// The unchecked cast throws ClassCastException for an argument that is not a Token.
		return compareWith((Token) other);
	}

	public final void setArity(int arity) {
		this.arity = arity;
	}

	@Override
	public void setError(boolean b) {
		attrs.setError(b);
	}

	@Override
	public boolean isCanPutCursorBefore() {
		return attrs.isCanPutCursorBefore();
	}

	public Associativity getAssociativity() {
		return associativity;
	}

	public boolean isSpecial() {
		return false;
	}

	public boolean isGrouping() {
		return false;
	}

	public boolean isFunctionCall() {
		return false;
	}

	public boolean isTerminal() {
		return false;
	}

	@Override
	public String toString() {
		return symbol;
	}

	public String toDisplayString() {
		// Falls back to toString, so overriding either method changes the displayed text.
		return toString();
	}

	public int getPrecedence() {
		return precedence;
	}

	@Override
	public boolean isError() {
		return attrs.isError();
	}
}
