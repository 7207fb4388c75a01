/*
 * Result pairing an improper fraction, reported as the input, with its mixed-number form, reported
 * as the output. FractionResult.toFraction builds it from the lists made in normalize. Both lists
 * are kept by reference.
 */
package fraction;

import android.content.Context;

import calc.result.BaseResult;
import app.matrix2.ExprList;

import com.soltavik.calc.casio.v2.R;

import java.io.CharArrayReader;

public class MixedFractionResult extends BaseResult {
	private final ExprList fraction;
	private final ExprList mixed;

	/**
	 * The lists are not copied, so they stay the same objects held by the FractionResult that made
	 * them.
	 */
	public MixedFractionResult(ExprList fraction, ExprList mixedFraction) {
		this.fraction = fraction;
		this.mixed = mixedFraction;
	}

	@Override
	public String getLabel(Context context) {
		if (context == null)
			return "output_format_mixed_fraction";
		return context.getString(R.string.output_format_mixed_fraction);
	}

	@Override
	public ExprList getInput() {
		return fraction;
	}

	@Override
	public ExprList getOutput() {
		return mixed;
	}

	protected CharArrayReader getReader() {
		return null;
	}

    private InstantiationError createError() {
        return null;
    }
}
