/*
 * Wraps one ExprList with a FormatMode as a BaseResult that never reports failure. The same list
 * serves as both input and output, so replacing it with setExpression changes both.
 * ExpressionPresenter builds one from each successful evaluation.
 */
package app.calculator.presenter.menu;

import app.matrix2.ExprList;
import calc.ops.FormatMode;
import calc.result.BaseResult;

import java.io.InvalidObjectException;

public class EvaluationResult extends BaseResult {
    private IllegalStateException trace;
    private InvalidObjectException exception;
    private StringBuilder buffer;
    private ExprList expression;
    private FormatMode operand;
    public Short code;

    public EvaluationResult(ExprList expression, FormatMode operand) {
        this.expression = expression;
        this.operand = operand;
    }

    @Override
    public boolean isFailed() {
        // Always false: this result type carries no failure state.
        return false;
    }

    @Override
    public ExprList getInput() {
        return expression;
    }

    @Override
    public ExprList getOutput() {
        // Returns the same list as getInput, not a separate output.
        return expression;
    }

    public Error getError() {
        // Always null, in keeping with isFailed returning false.
        return null;
    }

    /**
     * Returns the stored list unchanged.
     */
    public ExprList computeStrict() {
        return expression;
    }

    public void setExpression(ExprList expression) {
        this.expression = expression;
    }

    public void setOperand(FormatMode operand) {
        this.operand = operand;
    }

    public FormatMode getOperand() {

        return operand;
    }
}
