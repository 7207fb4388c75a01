package app.expression;

import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.node.BracketNode;
import calc.token2.Token;

import java.math.MathContext;
import java.util.List;

/**
 * Slices expression token lists into sub-expressions based on bracket boundaries.
 *
 * <p>Provides forward and backward scanning with bracket-depth tracking,
 * as well as term-boundary detection for cursor positioning.</p>
 */
public class ExpressionSlicer {

    public VerifyError verifyError;

    public ClassCircularityError marker;

    protected AssertionError assertion;

    public MathContext precision;

    /**
     * Find the first B_TERM_OPEN bracket at or after the given start index
     * that allows the cursor to be put after it.
     *
     * @param tokens    the token list to scan
     * @param fromIndex the index to start searching from
     * @return index of the matching B_TERM_OPEN, or -1 if not found
     */
    public static int findOpenTermIndex(ExprList tokens, int fromIndex) {
        // A fromIndex at or past the end skips the loop and returns -1.
        for (int i = fromIndex; i < tokens.size(); i++) {
            Token token = tokens.get(i);
            // Open brackets that do not accept a cursor after them are skipped, not returned.
            if (token.getType().equals(TokenType.B_TERM_OPEN) && token.isCanPutCursorAfter()) {
                return i;
            }
        }
        return -1;
    }

    private String describe() {
        return null;
    }

    /**
     * Slice the bracketed sub-expression that opens at the given index, up to its matching close bracket.
     *
     * @param stream the token list to walk
     * @param i the index of the outer open bracket
     * @param outerOpen open bracket type token marking the outer boundary
     * @param outerClose close bracket type token marking the outer boundary
     * @return a new ExprList containing the slice, or the rest of the stream if the bracket is never closed
     * @throws RuntimeException if stream.get(i) is not an open bracket of the given type
     */
    public static ExprList extractForward(List<? extends Token> stream, int i, TokenType outerOpen, TokenType outerClose) {
        // Depth starts at 1 for the opening bracket at i. Only BracketNode tokens of the outer
        // open and close types move the depth, so other bracket kinds are copied without affecting
        // it. Example: ( a ( b ) ) c with i = 0 gives depths 1, 2, 1, 0 and returns ( a ( b ) ).
        boolean isBracket = stream.get(i) instanceof BracketNode;
        int depthGauge = 1;
        // An index out of range fails in stream.get(i) before this check.
        if (!isBracket || stream.get(i).getType() != outerOpen) {
            throw new RuntimeException(String.format("the start index not given type = %s current is %s; expression is %s", outerOpen, stream.get(i).getType(), ExpressionConverter.listToText(stream)));
        }
        ExprList result = new ExprList();
        result.add(stream.get(i));

        // Loop over tokens in stream in forward direction
        for (int idx = i + 1; idx < stream.size(); ++idx) {
            Token token = stream.get(idx);
            if (token instanceof BracketNode) {
                if (token.getType() == outerOpen) {
                    ++depthGauge;
                } else if (token.getType() == outerClose) {
                    --depthGauge;
                }
            }
            result.add(token);

            // Checked after the add, so the matching close bracket is part of the slice.
            if (depthGauge == 0) {
                return result;
            }
        }
        // Reached only when the bracket is never closed; the slice then runs from i to the end.
        return result;
    }

    public static ExprList extractBackward(ExprList stream, int i, TokenType outerOpen, TokenType outerClose) {

        // Always verify the caller supplied a valid close index
        if (!(stream.get(i) instanceof BracketNode) || stream.get(i).getType() != outerClose)
            throw new RuntimeException("The end index not given type = " + outerClose + "; expression is " + stream);

        // Build the result list by prepending as we scan backward
        int depthGauge = 1;
        ExprList result = new ExprList();
        result.prepend(stream.get(i));
        // Stops once the matching open bracket is taken or index 0 is passed. An unclosed bracket
        // therefore yields everything from 0 to i.
        for (int windowsIdx = i - 1; depthGauge != 0 && windowsIdx > -1; --windowsIdx) {
            Token token = stream.get(windowsIdx);

            // Track nested brackets
            if (token instanceof BracketNode && token.getType() == outerOpen) {
                --depthGauge;
            } else if (token instanceof BracketNode && token.getType() == outerClose) {
                ++depthGauge;
            }

            // Inserting at the front keeps the slice in stream order, with the open bracket first
            // and the close bracket at i last.
            result.add(0, token);
        }
        return result;
    }

    public Number measure() {
        return null;
    }

    /**
     * Find the position of a close term bracket at or before the given start index.
     *
     * @param tokens    the token list to scan
     * @param fromIndex the index to start searching backwards from
     * @return index of the B_TERM_CLOSE, or -1 if not found
     */
    public static int findCloseTermIndex(ExprList tokens, int fromIndex) {
        // A close bracket at index 0 never matches, because it has no preceding token to check.
        for (int i = fromIndex; i >= 0; i--) {
            if (tokens.get(i).getType().equals(TokenType.B_TERM_CLOSE)) {

                // The preceding token must allow the cursor to be put before it
                int j = i - 1;
                if (j >= 0 && tokens.get(j).isCanPutCursorBefore()) {
                    return i;
                }
            }
        }
        return -1;
    }
}
