/*
 * Holds the roots found for one variable as two parallel lists, one exact (fractional) and one
 * numeric. A mode flag selects which list is shown. toSymbolic and toDecimal build a new result
 * over the same two lists with the other mode set, and return this when the mode already matches.
 * toExpression renders the active list as a one-column table of "variable = root" rows. equals
 * looks only at the mode, so a collector that drops equal results keeps at most one result per
 * mode.
 */
package calc.result;

import android.content.Context;

import math.config.EvaluateConfig;
import app.matrix2.ExprList;
import app.settings3.NumberFormatSettings;
import calc.token2.StringToken;
import calc.token2.Token;
import app.matrix.variable.VariableFactory;
import app.operator.OperatorFactory;
import app.expr.SymbolicExpr;

import com.soltavik.calc.casio.v2.R;

import java.util.ArrayList;

public class RootsResult extends BaseResult {
	private final SymbolicExpr variable;
    private ArrayList<ExprList> fractionResults = new ArrayList<>();
    private ArrayList<ExprList> numericResults = new ArrayList<>();
	private boolean symbolic;
	/**
	 * Always points at either fractionResults or numericResults; it is re-pointed only by
	 * setSymbolic, and hasNoSolution and toExpression read only this list.
	 */
	private ArrayList<ExprList> activeResults;

	{
		// Instance initializers run before the constructor body, so with the three-argument
		// constructor this still refers to the empty list created at field initialization until
		// setSymbolic is called.
		activeResults = fractionResults;
	}

	protected Runnable callback;
	public IllegalThreadStateException threadStateError;
	public ThreadDeath threadDeath;

	public RootsResult(SymbolicExpr variable) {
		this.variable = variable;
	}

	/**
	 * The given lists are stored as they are, so results built by toSymbolic or toDecimal share
	 * them with this one and a later addResult shows up in both.
	 */
	public RootsResult(SymbolicExpr variable, ArrayList<ExprList> fractional, ArrayList<ExprList> numericResults) {
		this.variable = variable;
		this.numericResults = numericResults;
		this.fractionResults = fractional;
	}

	@Override
	public ExprList toExpression(NumberFormatSettings settings) {
		if (hasNoSolution()) {
			return new ExprList(new Token[]{new StringToken("No solution")});
		}
		// The table is size rows by one column; for roots 2 and -3 of x it becomes the rows "x =
		// 2" and "x = -3".
		int size = activeResults.size();
		int orientation = 1;
		ExprList[][] exprLists = new ExprList[size][orientation];
		// Each row holds "variable = root"
		for (int i = 0; i < activeResults.size(); i++) {
            ExprList result = activeResults.get(i);
            ExprList equation = new ExprList(variable, OperatorFactory.createEqual());
            result = formatTerms(result, settings);
            equation.addAll(result);
            exprLists[i][0] = equation;
        }
		// The filled grid is wrapped as a single token, so the returned list always holds exactly
		// one element.
		return new ExprList(new Token[]{VariableFactory.wrapRows(exprLists)});
	}

	@Override
	public Result toPolar(NumberFormatSettings settings, EvaluateConfig config) {
		return null;
	}

	@Override
	public String getLabel(Context context) {
		if (context == null) {
			return symbolic ? "symbolic roots" : "numeric roots";
		}
		return context.getString(symbolic ? R.string.symbolic_roots : R.string.numeric_roots);
	}

	public ArrayList<ExprList> computeStrict() {
		return this.numericResults;
	}

	/**
	 * Appending to both lists together keeps index i of the fractional list and index i of the
	 * numeric list describing the same root.
	 */
	public void addResult(ExprList value, ExprList doubleValue) {
		this.fractionResults.add(value);
		this.numericResults.add(doubleValue);
	}

	/**
	 * activeResults is not re-pointed here; it follows the new list only after a later setSymbolic
	 * call.
	 */
	public void setNumericResults(ArrayList<ExprList> mNumeric) {
		this.numericResults = mNumeric;
	}


	public void setSymbolic(boolean symbolic) {
		this.symbolic = symbolic;
		if (symbolic) {
			activeResults = this.fractionResults;
		} else {
			this.activeResults = this.numericResults;
		}
	}

	@Override
	public Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config) {
		if (isSymbolic()) return this;
		// The new result is built in the symbolic mode, so its active list is the fractional one.
		RootsResult result = new RootsResult(variable, fractionResults, numericResults);
		result.setSymbolic(true);
		return result;
	}

	public SymbolicExpr getVariable() {
		return variable;
	}

	public void setFractionResults(ArrayList<ExprList> mSymbolic) {
		this.fractionResults = mSymbolic;
	}

	@Override
	public Result toFraction(NumberFormatSettings settings, EvaluateConfig config) {
		return null;
	}

	@Override
	public ExprList getInput() {
		return new ExprList();
	}

	@Override
	public Result toMixedFraction(NumberFormatSettings settings, EvaluateConfig config) {
		return null;
	}

	@Override
	public ExprList getOutput() {
		return toExpression(null);
	}

	@Override
	public Result toDecimal(NumberFormatSettings settings, EvaluateConfig config) {
		if (!isSymbolic()) {
			return this;
		}
		// Shares both lists with this result, and setSymbolic(false) makes the numeric list the
		// active one.
		RootsResult result = new RootsResult(variable, fractionResults, numericResults);
		result.setSymbolic(false);
		return result;
	}

	@Override
	public Result toDms(NumberFormatSettings settings, EvaluateConfig config) {
		return null;
	}

	public ArrayList<ExprList> getFractionResults() {
		return this.fractionResults;
	}

	public boolean hasNoSolution() {
		return this.activeResults.isEmpty();
	}

	public boolean isSymbolic() {
		return this.symbolic;
	}

	@Override
	public boolean equals(Object other) {
		// Only the mode flag is compared, so two RootsResults with different roots but the same
		// mode count as equal.
		return other instanceof RootsResult && ((RootsResult) other).symbolic == this.symbolic;
	}

	@Override
	public String toString() {
		return "RootsResult{" +
				"mFraction=" + fractionResults +
				", mNumeric=" + numericResults +
				", variable=" + variable +
				'}';
	}
}
