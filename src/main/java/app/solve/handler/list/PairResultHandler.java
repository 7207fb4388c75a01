/*
 * Steps through a QuadraticResult: x1, x2, then the x and y of its extremum, labelled MAXIMUM when
 * isLessThanZero holds and MINIMUM otherwise, then the evaluation result. setResult also stores x1
 * and x2 in X and Y. isSelectable redraws the same four views, taking the step from the index set
 * by setIndex instead of the click counter, and answers whether that index named one of them.
 */
package app.solve.handler.list;

import app.expr.VariableStore;
import app.matrix.solver.SolveResultHandler;
import app.matrix.solver.Selectable;
import app.matrix2.ExprList;
import app.solver.result.QuadraticResult;
import calc.result.Result;
import calc.token2.StringToken;
import calc.token2.Token;

public class PairResultHandler extends SolveResultHandler<QuadraticResult> implements Selectable {
    @Override
    public void showStep(int index) {
        // With no result there is nothing to step through, so solve mode is left at once.
        if (result == null) {
            host.exitSolveMode();
            return;
        }
        Result r;
        switch (index) {
            case 0:
                host.getDisplay().setEditable(false);
                host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x1=")}));
                host.getDisplay().showResult(result.getX1());
                r = result.getX1();
                break;
            case 1:
                host.getDisplay().setEditable(false);
                host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x2=")}));
                host.getDisplay().showResult(result.getX2());
                r = result.getX2();
                break;
            // Unlike steps 0 and 1, the extremum steps do not call setEditable.
            case 2:
                if (result.isLessThanZero())
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x-VALUE MAXIMUM=")}));
                else
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x-VALUE MINIMUM=")}));
                host.getDisplay().showResult(result.getXMinMax());
                r = result.getXMinMax();
                break;
            case 3:
                ExprList tokens = result.isLessThanZero() ? new ExprList(new Token[]{new StringToken("y-VALUE MAXIMUM=")}) : new ExprList(new Token[]{new StringToken("y-VALUE MINIMUM=")});
                host.getDisplay().setLabel(tokens);
                host.getDisplay().showResult(result.getYMinMax());
                r = result.getYMinMax();
                break;
            // Step 4 returns to the evaluation result without storing a solution; later steps
            // leave the display as it was.
            case 4:
                showEvalResult();
                return;
            default:
                return;
        }
        // Records the shown value so the s-to-d button converts it.
        this.setSolution(r);
    }

    @Override
    public void setResult(QuadraticResult tQuadraticResult) {
        super.setResult(tQuadraticResult);
        // Step 0 has already been drawn by the base setResult; X takes x1's input and Y takes
        // x2's.
        VariableStore.varX().assign(tQuadraticResult.getX1().getInput());
        VariableStore.varY().assign(tQuadraticResult.getX2().getInput());
    }

    @Override
    public boolean isSelectable() {
        Result r;
        // Indexes 0 to 3 redraw that view and return true; any other index returns false and
        // leaves the display untouched.
        switch (this.getIndex()) {
            case 0:
                host.getDisplay().setEditable(false);
                host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x1=")}));
                host.getDisplay().showResult(result.getX1());
                r = result.getX1();
                break;
            case 1:
                host.getDisplay().setEditable(false);
                host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x2=")}));
                host.getDisplay().showResult(result.getX2());
                r = result.getX2();
                break;
            case 2:
                if (result.isLessThanZero())
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x-VALUE MAXIMUM=")}));
                else
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x-VALUE MINIMUM=")}));
                host.getDisplay().showResult(result.getXMinMax());
                r = result.getXMinMax();
                break;
            case 3:
                ExprList tokens = result.isLessThanZero() ? new ExprList(new Token[]{new StringToken("y-VALUE MAXIMUM=")}) : new ExprList(new Token[]{new StringToken("y-VALUE MINIMUM=")});
                host.getDisplay().setLabel(tokens);
                host.getDisplay().showResult(result.getYMinMax());
                r = result.getYMinMax();
                break;
            default:
                return false;
        }
        this.setSolution(r);
        return true;
    }
}
