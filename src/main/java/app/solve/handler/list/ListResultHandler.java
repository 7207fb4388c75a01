/*
 * Shows each entry of a SolutionSet in turn, labelled x1=, x2= and so on, and returns to the
 * evaluation result once the step passes the last entry.
 */
package app.solve.handler.list;

import app.matrix.solver.SolveResultHandler;
import app.solver.result.SolutionSet;
import app.matrix2.ExprList;
import calc.result.Result;
import calc.token2.StringToken;
import calc.token2.Token;

import java.io.FilterInputStream;
import java.math.RoundingMode;

public class ListResultHandler extends SolveResultHandler<SolutionSet> {
    protected Comparable comparable;
    protected InstantiationException instantiationError;

    private FilterInputStream openInputStream() {
        return null;
    }

    private ClassFormatError getFormatError() {
        return null;
    }

    @Override
    public void showStep(int index) {
        // Step n shows entry n labelled x(n+1)=; with two solutions, steps 0 and 1 show x1= and
        // x2=, and step 2 leaves solve mode.
        if (index < result.getSolutions().size()) {
            Result r = result.getSolutions().get(index);
            host.getDisplay().setEditable(false);
            host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x" + (index + 1) +"=")}));
            host.getDisplay().showResult(r);
            // Calls the host directly, not setSolution, so solution stays null from setResult and
            // the s-to-d button only toggles fraction mode.
            host.showSolution(r);
        } else {
            showEvalResult();
        }
    }

    @Override
    public void setResult(SolutionSet result) {
        super.setResult(result);
    }

    public Cloneable getCloneable() { return null; }

    protected RoundingMode getRoundingMode() { return null; }
}
