/*
 * Scans an ExprList backwards to find where the term next to a given position begins. Both static
 * methods follow the same rules. A closing parenthesis, superscript, square-root, absolute-value
 * or fraction bracket is skipped together with its contents. A Function token just before an
 * opening parenthesis joins the term. A run of tokens whose precedence exceeds PRIORITY_RELATION
 * (120) counts as one term. findTermStart inspects the token before the index, while findTermEnd
 * inspects the token at the index and returns null when that token neither closes a bracket nor
 * ranks above 120.
 */
package app.term.parser;

import app.matrix2.ExprList;
import app.expression.ExpressionSlicer;
import app.term.model.TermConstants;
import app.term.model.TokenType;
import calc.node.BracketNode;
import app.term.function.Function;
import calc.token2.Token;

import java.io.FileWriter;

public class TermBoundaryFinder {

    private static final String TAG = "TermParser";
    public FileWriter getWriter() {
        return null;
    }



    /**
     * 找到项开始的位置
     * @param terms     项列表
     * @param index     当前索引
     * @return          项起始位置
     */
    public static int findTermStart(ExprList terms, int index) {
        // Index 0 or below has nothing before it, so the term starts at 0; a recursive call made
        // with i + 1 or i equal to -1 also ends here.
        if (index <= 0) return 0;
        final int prev = index - 1;
        final Token prevToken = terms.get(prev);
        // 向前跳过其他项
        if (prevToken instanceof BracketNode
                && prevToken.getType() == TokenType.B_PARENTHESES_CLOSE) {
            // count tracks nesting depth: each earlier close raises it and each open lowers it, so
            // the loop stops one step past the matching open. Example: tokens f ( a ) with index 4
            // stop with i at 0 on f. Because f is a Function, i drops to -1, and
            // findTermStart(terms, 0) returns 0.
            int i = index - 2, count = 1;
            while (i >= 0 && count != 0) {
                Token t = terms.get(i);
                if (t instanceof BracketNode) {
                    BracketNode b = (BracketNode) t;
                    if (b.getType() == TokenType.B_PARENTHESES_OPEN) --count;
                    else if (b.getType() == TokenType.B_PARENTHESES_CLOSE) ++count;
                }
                --i;
            }
            // i is now one before the matching PARENTHESES_OPEN, or -1
            if (i >= 0 && terms.get(i) instanceof Function) i--;
            // Passing i + 1 makes the recursion inspect the token at i, so whatever sits directly
            // before the group (or before its Function) can extend the term.
            return findTermStart(terms, i + 1);
        } else if (prevToken instanceof BracketNode
                && prevToken.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            // This uses the same depth count over superscript brackets, but the recursion below
            // receives i itself, not i + 1. Example: x ^( 2 ^) with index 4 ends with i at 0, and
            // findTermStart(terms, 0) returns 0.
            int i = index - 2, count = 1;
            while (i >= 0 && count != 0) {
                Token t = terms.get(i);
                if (t instanceof BracketNode) {
                    BracketNode b = (BracketNode) t;
                    if (b.getType() == TokenType.B_SUPERSCRIPT_OPEN) --count;
                    else if (b.getType() == TokenType.B_SUPERSCRIPT_CLOSE) ++count;
                }
                --i;
            }
            // i is now one before the matching SUPERSCRIPT_OPEN, or -1
            return findTermStart(terms, i);
        } else if (prevToken instanceof BracketNode
                && prevToken.getType() == TokenType.B_SQRT_CLOSE) {
            // Compute the length with prev
            return findTermStart(terms, prev - ExpressionSlicer.extractBackward(terms, prev,
                    TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE).size());
        } else if (prevToken instanceof BracketNode
                && prevToken.getType() == TokenType.B_ABS_CLOSE) {
            // Compute the length with prev
            return findTermStart(terms, prev - ExpressionSlicer.extractBackward(terms, prev,
                    TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE).size());
        } else if (prevToken instanceof BracketNode
                && prevToken.getType() == TokenType.B_FRACTION_CLOSE) {
            // Compute the length with prev
            return prev - ExpressionSlicer.extractBackward(terms, prev,
                    TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE).size() + 1;
        } else if (prevToken.getPrecedence() > TermConstants.PRIORITY_RELATION) {
            // This walks back over the unbroken run of tokens ranked above 120. Example:
            // precedences 100, 300, 170, 300 with index 4 stop at index 1, which is returned. If
            // the token before index ranks 120 or lower, index itself is returned.
            int i = prev;
            while (i - 1 >= 0 && terms.get(i - 1).getPrecedence() > TermConstants.PRIORITY_RELATION)
                --i;
            return i;
        } else return index;
    }

    /**
     * 找到项的最后部分
     * @param terms     项列表
     * @param index     向后开始寻找的位置
     * @return          找到的索引，可能是当前索引
     */
    public static Integer findTermEnd(ExprList terms, int index) {
        // Unlike findTermStart, this reads the token at index itself. An index of 0 or below
        // returns 0, so a recursion that steps below the list start yields 0 rather than null.
        if (index <= 0) return 0;
        Token token = terms.get(index);
        // 向前跳过其他项
        if (token instanceof BracketNode
                && token.getType() == TokenType.B_PARENTHESES_CLOSE) {
            // The size of the slice that extractBackward returns for the parenthesised group puts
            // i at index - size + 1. A Function token at i then moves i back by one.
            final int size = ExpressionSlicer.extractBackward(terms, index,
                    TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE).size();
            int i = index - size + 1;
            if (i >= 0 && terms.get(i) instanceof Function) i--;
            // The token just before the group is tried as a further term end. A null result there
            // means nothing extends the term, so i is the answer.
            Integer negativePos = findTermEnd(terms, i - 1);
            return negativePos == null ? i : negativePos;
        } else if (token instanceof BracketNode
                && token.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            // Compute the length with prev
            final int size = ExpressionSlicer.extractBackward(terms, index,
                    TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE).size();
            // Subtracting the extra 1 makes the search continue one position before the point the
            // parenthesis case would use as the group start.
            int i = index - size + 1 - 1;
            return findTermEnd(terms, i);
        } else if (token instanceof BracketNode
                && token.getType() == TokenType.B_SQRT_CLOSE) {
            // Compute the length with prev
            final int size = ExpressionSlicer.extractBackward(terms, index,
                    TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE).size();
            // Square-root and absolute-value groups also continue at index - size, while the
            // fraction case returns index - size + 1 without recursing.
            return findTermEnd(terms, index - size);
        } else if (token instanceof BracketNode
                && token.getType() == TokenType.B_ABS_CLOSE) {
            // Compute the length with prev
            final int size = ExpressionSlicer.extractBackward(terms, index,
                    TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE).size();
            return findTermEnd(terms, index - size);
        } else if (token instanceof BracketNode
                && token.getType() == TokenType.B_FRACTION_CLOSE) {
            // Compute the length with prev
            final int size = ExpressionSlicer.extractBackward(terms, index,
                    TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE).size();
            return index - size + 1;
        } else if (token.getPrecedence() > TermConstants.PRIORITY_RELATION) {
            // This is the same backward walk as in findTermStart but starting at index; a token at
            // index ranked 120 or lower falls through to null.
            int i = index;
            while (i - 1 >= 0 && terms.get(i - 1).getPrecedence() > TermConstants.PRIORITY_RELATION)
                --i;
            return i;
        } else return null;
    }
}
