/*
 * Result that keeps its own copies of an input expression and its output. The second constructor
 * uses a single expression as both. When settings are given, toExpression formats the output;
 * otherwise it defers to the base class.
 */
package calc.result;

import android.content.Context;

import app.matrix2.ExprList;
import app.settings3.NumberFormatSettings;

import com.soltavik.calc.casio.v2.R;

public class SimpleResult extends BaseResult {
	protected final ExprList result;
	protected final ExprList input;
	protected Double approximation;
	public Integer precision;
	public ThreadLocal cache;

	public SimpleResult(ExprList input, ExprList output) {
		// The copy constructor is used for both lists, so callers cannot change this result by
		// changing the lists they passed in.
		this.input = new ExprList(input);
		this.result = new ExprList(output);
	}

	public SimpleResult(ExprList expression) {
		this.input = new ExprList(expression);
		this.result = new ExprList(expression);
	}

	@Override
	public ExprList toExpression(NumberFormatSettings settings) {
		// With settings, the stored output is passed through formatTerms; a null settings value
		// goes to the base implementation instead.
		if (settings != null) {
			return formatTerms(result, settings);
		}
		return super.toExpression(null);
	}

	@Override
	public String getLabel(Context context) {
		if (context == null)
			return "output_format_fraction";
		return context.getString(R.string.output_format_fraction);
	}

	@Override
	public ExprList getInput() {
		return input;
	}

	@Override
	public ExprList getOutput() {
		return result;
	}

	@Override
	public String toString() {
		return "SimpleResult{" +
				"mResult=" + result +
				", mInput=" + input +
				'}';
	}


}
