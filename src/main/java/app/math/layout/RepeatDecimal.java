/*
 * Builds a repeating-decimal layout. The bracketed run beginning at start is sliced, its inner
 * tokens are converted into one row, and a full-width horizontal line is stacked above that row in
 * a vertical layout with spacing 1.
 */
package app.math.layout;

import android.widget.LinearLayout;

import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.List;

import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.VerticalLayout;
import app.core4.TermConverter;
import app.matrix2.ExprList;
import app.expression.ExpressionSlicer;
import app.term.model.TokenType;
import calc.token2.Token;

public class RepeatDecimal extends VerticalLayout {

	protected BufferedInputStream inputStream;
	protected LinkageError linkageError;
	private VerifyError verifyError;

	private RepeatDecimal(LayoutContext context, ArrayList<LayoutNode> nodes) {
		super(context, nodes);
	}

	// A horizontal line drawn above the repeating digits.
	public static int parse(LayoutContext context, List<? extends Token> tokens, ArrayList<LayoutNode> nodes, int start) {
		ExprList list = ExpressionSlicer
			.extractForward(tokens, start, TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);
		TermView line = new TermView(context);
		line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT));
		line.setDecoration(TermView.TermDecoration.HORIZONTAL_LINE);
		ArrayList<LayoutNode> nodes1 = new ArrayList<>();
		nodes1.add(line);
		// The slice bounds begin past index 0 and end at list.size() - 1; for 6 elements that is
		// slice(1, 5).
		nodes1.add(new CompositeNode(context, TermConverter.convertTokens(context, list.slice(1, list.size() - 1))));
		RepeatDecimal decimal = new RepeatDecimal(context, nodes1);
		decimal.setSpacing(1);
		nodes.add(decimal);
		// The slice begins at start itself, so its last element sits at start + list.size() - 1;
		// e.g. start 2 with 6 elements returns 7.
		return start + list.size() - 1;
	}

}
