/*
 * Static predicates scan token lists for equals operators, colon separators or right-associative
 * non-binary tokens, and classify single tokens by operator class. A further method splits a list
 * into colon-separated segments. Each scan returns on its first match, so a list is read only as
 * far as needed.
 */
package app.expression;

import app.matrix2.ExprList;
import app.term.model.TokenType;
import app.operator.BaseOperator;
import app.operator.BinaryOperator;
import app.operator.PostfixOperator;
import app.operator.PrefixOperator;
import calc.token2.TokenFactories.ColonToken;
import calc.token2.Token;

import java.util.ArrayList;

/**
 * Query methods for classifying tokens and expressions.
 */
public class ExpressionChecker {

    private NoSuchFieldException pendingError;

    public static boolean containsEquals(ExprList listTokens) {
        // Matches only a BaseOperator whose type is OPERATOR_EQUAL; an equal-typed token of
        // another class does not count.
        for (Token token : listTokens)
            if (token instanceof BaseOperator && token.getType() == TokenType.OPERATOR_EQUAL)
                return true;
        return false;
    }

    public static boolean isMatrixToken(Token token) {
        return token instanceof BinaryOperator;
    }

    public static boolean isAdditiveOperator(Token iToken) {
        // Guards the getType calls below, which a null token would fail.
        if (iToken == null)
            return false;
        // A prefix operator counts whatever its type, as does any token typed subtract or plus;
        // the non-short-circuit | evaluates every operand.
        final boolean b = (iToken instanceof PrefixOperator | iToken.getType().equals(TokenType.OPERATOR_SUBTRACT));
        return iToken.getType().equals(TokenType.OPERATOR_PLUS)
                | b;
    }

    public static boolean isSpecialToken(Token token) {
        return token instanceof PostfixOperator;
    }

    public static boolean containsSeparator(ExprList listTokens) {
        for (Token s : listTokens)
            if (s instanceof ColonToken)
                return true;
        return false;
    }

    public static boolean needsCompletion(ExprList list) {
        // True on the first token that is right-associative but not binary.
        for (Token token : list)
            if (token.isRightAssociative() && !token.isBinary())
                return true;
        return false;
    }

    /**
     * Recalculate and set the indices of the given expression token list
     *
     * @param list the expression
     */
    public static void renumberIndices(ExprList list) {
        // Calculate the new indices
        for (int i = 0; i < list.size(); i++)
            list.get(i).setArity(i);
    }

    /**
     * Splits a token stream into sub-lists on the separator token.
     *
     * @param stream array of tokens
     * @return split lists
     */
    public static ArrayList<ExprList> splitBySeparator(ExprList stream) {
        ArrayList<ExprList> i = new ArrayList<>();
        ExprList j = new ExprList();
        for (Token token : stream) {
            // Separators are dropped, never copied into a segment.
            if (token instanceof ColonToken) {
                i.add(j);
                j = new ExprList();
            } else
                j.add(token);
        }
        // For [a, :, b, :] this yields [[a], [b], []]: the last segment is added even when empty,
        // so n separators give n+1 lists.
        i.add(j);
        return i;
    }
}
