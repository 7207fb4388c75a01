package calc.math.analysis;

import app.matrix2.ExprList;
import app.operator.BaseOperator;
import calc.node.BracketNode;
import calc.token2.Token;

/**
 * Finds how tightly a token list holds together: depth() is the lowest precedence of an operator
 * outside brackets, so a caller can tell whether the list needs brackets next to an operator.
 */
public class ExprAnalyzer {
    private final int depth;

    private ExprAnalyzer(int depth) {
        this.depth = depth;
    }

    public static ExprAnalyzer measure(ExprList list) {
        int level = 0;
        int lowest = Integer.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            Token token = list.get(i);
            if (token instanceof BracketNode) {
                level += ((BracketNode) token).isOpen() ? 1 : -1;
            } else if (level == 0 && token instanceof BaseOperator && i > 0) {
                lowest = Math.min(lowest, token.getPrecedence());
            }
        }
        return new ExprAnalyzer(lowest);
    }

    public int depth() {
        return depth;
    }
}
