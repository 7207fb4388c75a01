package app.calc.transform;

import app.math.tree.TreeBuilder;
import app.matrix2.ExprList;
import app.util3.ExpressionUtils;
import math.config.EvaluateConfig;

/**
 * Turns a token list into the math engine's input text.
 */
public class ExpressionTransformer {
    private final ExprList tokens;

    private ExpressionTransformer(ExprList tokens) {
        this.tokens = tokens;
    }

    public static ExpressionTransformer prepare(ExprList tokens, EvaluateConfig config) {
        return new ExpressionTransformer(tokens == null ? new ExprList() : tokens);
    }

    /** Engine text of the tokens; an empty list gives an empty text. */
    public String toText(EvaluateConfig config) {
        if (tokens.isEmpty()) {
            return "";
        }
        return TreeBuilder.build(tokens, config).toExpressionString(config);
    }

    /** Joins the digits of a typed cell into numbers. */
    public static ExprList transform(ExprList tokens) {
        return ExpressionUtils.formatResult(tokens);
    }
}
