/*
 * Draws a two-unknown Pair solution step by step and stores its values in X and Y. With the left
 * flag set, step 0 reads No Solution; without the right flag, steps 0 and 1 show x and y;
 * otherwise step 0 reads Infinite Solution. In the message branches any step after 0 returns to
 * the evaluation result.
 */
package app.solve.handler.equations;

import app.expr.VariableStore;
import app.matrix.solver.SolveResultHandler;
import app.matrix2.ExprList;
import app.solver.result.Pair;
import calc.token2.StringToken;
import calc.token2.Token;

public class LinearResultHandler extends SolveResultHandler<Pair> {
    public StackOverflowError stackError;
    protected ClassFormatError formatError;

    @Override
    public void showStep(int index) {
        if (result == null)
            throw new RuntimeException("Null result cubic");
        if (result.isLeftFlag()) {
            if (index == 0) {
                host.getDisplay().setEditable(false);
                host.getDisplay().setLabel(new ExprList());
                host.getDisplay().showExpression(new ExprList(new Token[]{new StringToken("No Solution")}));
                this.setSolution(null);
                return;
            }
        } else if (!result.isRightFlag()) {
            switch (index) {
                case 0:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x=")}));
                    host.getDisplay().showResult(result.getLeft());
                    this.setSolution(result.getLeft());
                    return;
                case 1:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("y=")}));
                    host.getDisplay().showResult(result.getRight());
                    this.setSolution(result.getRight());
                    return;

                // Step 2 follows y and falls through to showEvalResult; higher steps do nothing.
                case 2:
                    break;
                default:
                    return;
            }
        } else {
            if (index == 0) {
                host.getDisplay().setEditable(false);
                host.getDisplay().setLabel(new ExprList());
                host.getDisplay().showExpression(new ExprList(new Token[]{new StringToken("Infinite Solution")}));
                this.setSolution(null);
                return;
            }
        }
        showEvalResult();
    }

    @Override
    public void setResult(Pair linearResult) {
        // Runs first, so step 0 is drawn before any variable is assigned.
        super.setResult(linearResult);
        if (linearResult == null)
            return;
        // Both values must exist; if either is missing, neither X nor Y changes.
        if (linearResult.getLeft() == null || linearResult.getRight() == null)
            return;
        // X and Y take the inputs behind the left and right values.
        VariableStore.varX().assign(linearResult.getLeft().getInput());
        VariableStore.varY().assign(linearResult.getRight().getInput());

    }
}
