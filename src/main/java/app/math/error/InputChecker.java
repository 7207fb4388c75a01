package app.math.error;

import app.math.core.error.EmptyPlaceException;
import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.error.EmptyInputException;
import calc.error.UnbalancedParenException;
import calc.node.BracketNode;
import calc.token2.Token;

/**
 * Checks a token list before it is evaluated: it must not be empty, no bracket may close before it
 * opens, and no template box (fraction part, root, exponent...) may be empty. An unclosed
 * parenthesis is allowed; ExpressionConverter closes it.
 */
public class InputChecker {
    private InputChecker() {
    }

    public static void check(ExprList tokens) {
        if (tokens == null || tokens.isEmpty()) {
            throw new EmptyInputException();
        }
        int depth = 0;
        for (int i = 0; i < tokens.size(); i++) {
            Token token = tokens.get(i);
            if (!(token instanceof BracketNode)) {
                continue;
            }
            BracketNode bracket = (BracketNode) token;
            if (bracket.isOpen()) {
                depth++;
                Token next = i + 1 < tokens.size() ? tokens.get(i + 1) : null;
                if (bracket.getType() != TokenType.B_PARENTHESES_OPEN && bracket.getType() != TokenType.B_LIST_OPEN
                        && next != null && next.getType() == BracketNode.matchingCloser(bracket.getType())) {
                    throw new EmptyPlaceException(token);
                }
            } else if (--depth < 0) {
                throw new UnbalancedParenException();
            }
        }
        int open = 0;
        for (Token token : tokens) {
            if (token.getType() == TokenType.B_PARENTHESES_OPEN) {
                open++;
            } else if (token.getType() == TokenType.B_PARENTHESES_CLOSE) {
                open--;
            }
        }
        if (depth != open && depth > 0) {
            throw new UnbalancedParenException();
        }
    }

    /** Same check under the name other callers use. */
    public static void validate(ExprList tokens) {
        check(tokens);
    }
}
