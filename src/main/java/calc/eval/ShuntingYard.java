/*
 * Converts an infix token list into postfix order with the shunting-yard method. Operands go
 * straight to output, while operators and open brackets wait on a stack until a closing bracket,
 * separator or later operator releases them. current and previous hold the last two tokens
 * processed and decide implicit multiplication, unary minus and empty argument lists. Output is
 * one final list, so the reset at the start of the next convert clears any list returned earlier.
 */
package calc.eval;

import app.expr.SymbolicExpr;
import app.matrix.variable.MatrixVariable;
import app.matrix2.ExprList;
import app.operator.OperatorFactory2;
import app.operator.PostfixOperator;
import app.operator.PrefixOperator;
import app.term.function.ConstantTokenFactory;
import app.term.function.Function;
import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.error.MissingOperandException;
import calc.error.SyntaxError;
import calc.error.UnbalancedParenException;
import calc.node.BracketNode;
import calc.node.NodeFactory;
import calc.token.DigitToken;
import calc.token.NumberToken;
import calc.token2.SeparatorToken;
import calc.token2.StringToken;
import calc.token2.Token;

import java.util.Stack;

public class ShuntingYard {

    private final ExprList output = new ExprList();
    private final Stack<Token> operatorStack = new Stack<>();

    private Token current;
    private Token previous;

    /**
     * Moves operators from the stack top to output while their precedence is at least the
     * threshold. A waiting operator of equal precedence is therefore emitted first, so
     * left-associative chains run left to right.
     */
    private void popOperators(int precedence) {
        for (; ; ) {
            Token head = peekOperator();
            if (head == null) {
                break;
            }
            if (head.getPrecedence() < precedence) {
                break;
            }

            this.output.add(head);

            this.operatorStack.pop();
        }
    }

    /**
     * True when the token can end an operand, so an operator after it is binary. A null token
     * means nothing has been read yet and counts as no operand.
     */
    public static boolean endsOperand(Token token) {
        if (token == null) {
            return false;
        }
        return token instanceof NumberToken
                || token instanceof DigitToken
                || token instanceof SymbolicExpr
                || token instanceof MatrixVariable
                || token instanceof StringToken
                || token.isFunctionCall() && ((BracketNode) token).isClose()
                || token instanceof PostfixOperator;
    }

    private Token peekOperator() {
        if (this.operatorStack.isEmpty()) {
            return null;
        } else {
            return this.operatorStack.peek();
        }
    }

    private void advance(Token token) {
        this.previous = this.current;
        this.current = token;
    }

    public ExprList convert(ExprList expression) {
        reset();

        for (Token token : expression) {
            processToken(token);
        }

        BracketNode fakeClose = NodeFactory.parenClose();
        // This synthetic closing bracket is fed again and again until the operator stack is empty,
        // which flushes the remaining operators. The do-while runs it at least once even if the
        // stack starts empty.
        fakeClose.setArity(-1);
        do {
            processToken(fakeClose);
        }
        while (peekOperator() != null);

        return this.output;
    }

    public void reset() {
        this.output.clear();
        this.operatorStack.clear();
        this.current = null;
        this.previous = null;
    }

    public void processToken(Token token) {
        if (token.isConstant()
                || token.isRightAssociative()
                || token.isFunction()
                || token.isOperand()
                || token.isPrefix()) {
            this.output.add(token);
        } else if (token.isFunctionCall() && ((BracketNode) token).isOpen()
                || token.isUnary()
                || token.isTerminal()) {
            if (token.getAssociativity() == Associativity.PREFIX) {
                // A prefix token right after an operand first gets an implicit multiplication,
                // processed through this same method. For example, 2 followed by an open bracket
                // reads as 2 × (...).
                if (endsOperand(this.current)) {
                    processToken(OperatorFactory2.multiply());
                }
            } else if (endsOperand(this.current)) {
                // A right-associative operator raises the threshold by one so an equal-precedence
                // operator stays stacked. At precedence 5, only operators of 6 or more are popped,
                // so a pending 5 stays and the grouping is to the right.
                int prec = token.getPrecedence()
                        + (token.getAssociativity()
                        == Associativity.RIGHT_ASSOCIATIVE ? 1 : 0);

                popOperators(prec);
            } else if (token.getType() == TokenType.OPERATOR_SUBTRACT) {
                // A minus with no operand before it, at the start or after another operator,
                // becomes negation.
                token = OperatorFactory2.negate();
            } else if (token.getType() == TokenType.OPERATOR_PLUS) {
                // A unary plus is dropped. Returning here also skips advance, so current still
                // holds the token before it.
                return;
            } else if (!(token instanceof PrefixOperator)) {
                throw new SyntaxError(
                        "Previous token is '" + this.current
                                + "', operator without operand before '"
                                + token + "'", token);
            }

            this.operatorStack.push(token);
        } else if (token.isFunctionCall()
                && ((BracketNode) token).isClose()) {
            if (this.current != null && this.current.isFunctionCall()
                    && ((BracketNode) this.current).isOpen()
                    && this.previous != null && this.previous.isTerminal()) {
                // Empty argument list: the open parenthesis directly follows a function.
                ((Function) this.previous).finish();
            } else if (!endsOperand(this.current)) {
                // Otherwise the bracket must follow an operand, so an input such as (2+) fails
                // here.
                throw new SyntaxError(token);
            }
            popOperators(token.getPrecedence());

            Token head = peekOperator();
            if (head == null) {
                // No operator left on the stack.
            } else if (head.isFunctionCall()
                    && ((BracketNode) head).isOpen()) {
                // Discards the matching open bracket. A function waiting beneath it is emitted
                // after its arguments.
                this.operatorStack.pop();

                head = peekOperator();
                if (head != null && head.isTerminal()) {
                    this.output.add(head);
                    this.operatorStack.pop();
                }
            } else if (!(head instanceof PrefixOperator)) {
                throw new UnbalancedParenException();
            } else {
                this.output.add(head);

                // token is replaced by the popped prefix operator, so advance records that
                // operator as current instead of the bracket.
                token = this.operatorStack.pop();
            }
        } else if (token instanceof SeparatorToken) {
            // A comma needs an operand before it, so f(,2) throws.
            if (!endsOperand(current)) {
                throw new MissingOperandException(token);
            }
            popOperators(token.getPrecedence());

            Token head = peekOperator();
            // With nothing stacked, an open bracket is pushed so a top-level comma still has a
            // group to belong to.
            if (head == null) {
                head = NodeFactory.parenOpen();
                this.operatorStack.push(head);
            }

            if (head.isFunctionCall() == false) {
                throw new MissingOperandException(token, "COMMA not inside Function");
            }
            // The bracket is lifted off to inspect the token below it and is pushed back at the
            // end. A missing parent is filled with a constant token from the factory.
            Token last = operatorStack.pop();
            Token parent = peekOperator();
            if (parent == null) {
                parent = ConstantTokenFactory.create();
                operatorStack.push(parent);
            }
            if (parent.isTerminal() || parent.isGrouping()) {
                // Each comma inside a function call adds one to its arity, so f(a, b, c) gets two
                // increments.
                if (parent.isTerminal()) {
                    ((Function) parent).incrementArity();
                }
            } else {
                throw new MissingOperandException(token, "COMMA not inside Function");
            }
            operatorStack.push(last);
        } else {
            throw new UnsupportedOperationException(token.toString());
        }

        advance(token);
    }

}
