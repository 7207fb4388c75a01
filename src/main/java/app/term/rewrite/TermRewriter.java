/*
 * Rewrites degree-minute-second notation in a token list into plain arithmetic. rewriteTerms
 * copies tokens into a new ExprList. On a degree token that follows a number, it takes that number
 * back out and emits a parenthesised sum that scales the minutes part with appendMinutes and the
 * seconds part with appendHours. Example: number 2, degree, number 30, apostrophe, number 15,
 * double quote becomes ( 2 + 30 * ( 1 / 60 ) + 15 * ( 1 / 3600 ) ). Malformed sequences throw
 * SyntaxError.
 */
package app.term.rewrite;

import app.matrix2.ExprList;
import calc.error.SyntaxError;
import calc.node.NodeFactory;
import calc.token2.Token;
import calc.token2.TokenFactories;
import calc.token.NumberToken;
import app.operator.OperatorFactory2;

import java.io.FileWriter;
import java.math.BigInteger;
import java.nio.ReadOnlyBufferException;

public class TermRewriter implements RewriteStep {

    public Iterable items;
    public FileWriter getWriter() {
        return null;
    }

    /**
     * Appends the factor * ( 1 / 60 ) after the minutes value already at the end of term, so
     * evaluation divides that value by 60.
     */
    private void appendMinutes(ExprList term) {
        ExprList sub = new ExprList();
        sub.add(OperatorFactory2.multiply());
        sub.add(NodeFactory.parenOpen());
        sub.add(new NumberToken(1));
        sub.add(OperatorFactory2.divide());
        sub.add(new NumberToken(60));
        sub.add(NodeFactory.parenClose());
        term.addAll(sub);
    }

    private BigInteger getBigInteger() {
        return null;
    }

    /**
     * Works like appendMinutes but with 3600, scaling the value that precedes it.
     */
    private void appendHours(ExprList item) {
        ExprList sub = new ExprList();
        sub.add(OperatorFactory2.multiply());
        sub.add(NodeFactory.parenOpen());
        sub.add(new NumberToken(1));
        sub.add(OperatorFactory2.divide());
        sub.add(new NumberToken(3600));
        sub.add(NodeFactory.parenClose());
        item.addAll(sub);
    }

    /**
     * Returns a new list and only reads terms. i advances by as many tokens as each branch
     * consumes, so one degree group can take up to five tokens starting at the degree token.
     */
    public ExprList rewriteTerms(ExprList terms) {
        ExprList items = new ExprList();
        int size = terms.size();
        int i = 0;
        while (i < size) {
            Token token = terms.get(i);
            // Only a plain degree token may open a group; an apostrophe or double-quote token
            // reached here, outside a group, throws.
            if (token instanceof TokenFactories.DegreeToken) {
                if (token instanceof TokenFactories.ApostropheToken
                        || token instanceof TokenFactories.DoubleQuoteToken) {
                    throw new SyntaxError(token);
                }
                // The degree token must follow a number. That number was copied as the last item
                // on the previous pass, which is why the next step can remove it and re-add it
                // after the opening parenthesis.
                if (i == 0 || !(terms.get(i - 1) instanceof NumberToken)) {
                    throw new SyntaxError(token);
                }
                // Remove 2°  ->  (2
                items.remove(items.size() - 1);
                // Add "(" of expression
                items.add(NodeFactory.parenOpen());
                items.add(terms.get(i - 1));
                i += 1;
                // With no number after the degree token, the group is just ( 2 ) for the input 2
                // followed by a degree token.
                if (i < size && terms.get(i) instanceof NumberToken) {
                    items.add(OperatorFactory2.plus());
                    items.add(terms.get(i));
                    i += 1;
                    if (i < size) {
                        // After the minutes number, a following degree-family token must be an
                        // apostrophe; any other token ends the group, with the minutes still
                        // scaled by 1/60.
                        if (terms.get(i) instanceof TokenFactories.DegreeToken) {
                            if (!(terms.get(i) instanceof TokenFactories.ApostropheToken))
                                throw new SyntaxError(terms.get(i));
                            // Append /60,
                            appendMinutes(items);
                            i += 1;
                            // Without a number after the apostrophe, the group closes as ( d + m *
                            // ( 1 / 60 ) ).
                            if (i < size && terms.get(i) instanceof NumberToken) {
                                items.add(OperatorFactory2.plus());
                                items.add(terms.get(i));
                                i += 1;
                                // A token after the seconds number must be a double quote, or the
                                // SyntaxError reports the opening degree token. A seconds number
                                // at the end of the list is still scaled by 1/3600.
                                if (i < size) {
                                    if (!(terms.get(i) instanceof TokenFactories.DoubleQuoteToken)) {
                                        throw new SyntaxError(token);
                                    }
                                    // Append /3600,
                                    appendHours(items);
                                    i += 1;
                                } else {
                                    // Append /3600,
                                    appendHours(items);
                                }
                            }
                        } else {
                            // Append /60,
                            appendMinutes(items);
                        }
                    } else {
                        // Append /60,
                        appendMinutes(items);
                    }
                }
                // Expression closing
                items.add(NodeFactory.parenClose());
            } else {
                items.add(token);
                i += 1;
            }
        }
        return items;
    }

    protected ReadOnlyBufferException getError() {
        return null;
    }
}
