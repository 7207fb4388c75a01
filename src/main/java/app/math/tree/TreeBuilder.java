/*
 * Turns a token list into an expression tree. The list is converted, rejected if empty, given
 * function tokens for bare root and absolute-value boxes, and reordered to postfix by the shunting
 * yard. The postfix list is then folded on a stack: each token pops as many nodes as it takes
 * operands and pushes itself as their parent. normalize is separate and only produces the shown
 * input form.
 */
package app.math.tree;

import java.util.ArrayDeque;
import java.util.Deque;

import app.expression.ExpressionConverter;
import app.math.tree.node.ExpressionNode;
import app.matrix2.ExprList;
import app.operator.BinaryOperator;
import app.operator.PostfixOperator;
import app.operator.PrefixOperator;
import app.term.function.Function;
import app.term.model.TokenType;
import app.util3.ExpressionUtils;
import calc.error.EmptyInputException;
import calc.error.MissingOperandException;
import calc.error.SyntaxError;
import calc.eval.ShuntingYard;
import calc.token2.Token;
import math.config.EvaluateConfig;

/**
 * Builds the expression tree of a token list: the list is normalised by ExpressionConverter,
 * ordered by the shunting yard and folded into nodes.
 */
public class TreeBuilder {
    private TreeBuilder() {
    }

    public static ExpressionNode<? extends Token> build(ExprList tokens, EvaluateConfig config) {
        // An empty result is rejected before the shunting yard runs.
        ExprList converted = ExpressionConverter.convert(tokens, config, true);
        if (converted.isEmpty()) {
            throw new EmptyInputException();
        }
        ExprList postfix = new ShuntingYard().convert(withTemplateFunctions(converted));
        Deque<ExpressionNode<? extends Token>> stack = new ArrayDeque<>();
        for (Token token : postfix) {
            // Functions take their own arity, binary operators take two, prefix and postfix
            // operators take one, and every other token is a leaf.
            int operands;
            if (token instanceof Function) {
                operands = token.getArity();
            } else if (token instanceof BinaryOperator) {
                operands = 2;
            } else if (token instanceof PrefixOperator || token instanceof PostfixOperator) {
                operands = 1;
            } else {
                operands = 0;
            }
            // Too few nodes on the stack names the operator that lacks operands.
            if (stack.size() < operands) {
                throw new MissingOperandException(token);
            }
            ExpressionNode<Token> node = new ExpressionNode<>(token);
            ExpressionNode<?>[] children = new ExpressionNode<?>[operands];
            // Pops fill the array from the end, so children keep written order; e.g. postfix 2 3 -
            // pops 3 into index 1 and 2 into index 0.
            for (int i = operands - 1; i >= 0; i--) {
                children[i] = stack.pop();
            }
            for (ExpressionNode<?> child : children) {
                node.addChild(child);
            }
            stack.push(node);
        }
        if (stack.isEmpty()) {
            throw new EmptyInputException();
        }
        // Several roots left means values stood side by side without an operator, e.g. "2 3"; the
        // error names the topmost node's token.
        if (stack.size() != 1) {
            throw new SyntaxError("Operator missing", stack.peek().getToken());
        }
        return stack.pop();
    }

    /** A root or absolute-value box typed without its function token gets one. */
    private static ExprList withTemplateFunctions(ExprList tokens) {
        ExprList list = new ExprList();
        for (Token token : tokens) {
            Token previous = list.isEmpty() ? null : list.get(list.size() - 1);
            // A function token is inserted only when the previous token is not a function, so a
            // box already preceded by its function is not given a second one.
            if (!(previous instanceof Function)) {
                if (token.getType() == TokenType.B_SQRT_OPEN) {
                    list.add(new Function("Sqrt", TokenType.FUN_SQRT));
                } else if (token.getType() == TokenType.B_ABS_OPEN) {
                    list.add(new Function("Abs", TokenType.FUN_ABS));
                }
            }
            list.add(token);
        }
        return list;
    }

    /** The input as shown with a result: digits joined into numbers, open brackets closed. */
    public static ExprList normalize(ExprList tokens) {
        ExprList list = ExpressionUtils.formatResult(new ExprList(tokens));
        // Brackets are closed after formatResult has run on the copy.
        ExpressionUtils.addMissingCloseParentheses(list);
        return list;
    }
}
