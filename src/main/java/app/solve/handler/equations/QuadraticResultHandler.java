/*
 * Draws a three-unknown Bounds solution step by step and stores its values in X, Y and Z. With
 * isHasLower set, step 0 reads No Solution; without isHasUpper, steps 0 to 2 show lower as x,
 * middle as y and upper as z; otherwise step 0 reads Infinite Solution. In the message branches
 * any later step returns to the evaluation result; in the value branch step 3 does, and steps
 * beyond it do nothing.
 */
package app.solve.handler.equations;

import app.expr.VariableStore;
import app.matrix.solver.SolveResultHandler;
import app.matrix2.ExprList;
import app.solver.result.Bounds;
import calc.token2.StringToken;
import calc.token2.Token;

import java.io.DataOutputStream;
import java.io.InvalidObjectException;

public class QuadraticResultHandler extends SolveResultHandler<Bounds> {
    public AbstractMethodError methodError;
    public InvalidObjectException invalidObject;
    public UnsupportedClassVersionError versionError;
    protected DataOutputStream output;

    @Override
    public void showStep(int index) {
        // Because the base setResult draws step 0 at once, a null Bounds reaches this exception
        // before any variable assignment.
        if (result == null)
            throw new RuntimeException("Null result cubic");
        if (result.isHasLower()) {
            if (index == 0) {
                host.getDisplay().setEditable(false);
                host.getDisplay().setLabel(new ExprList());
                host.getDisplay().showExpression(new ExprList(new Token[]{new StringToken("No Solution")}));
                this.setSolution(null);
                return;
            }
        } else if (!result.isHasUpper()) {
            switch (index) {
                case 0:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x=")}));
                    host.getDisplay().showResult(result.getLower());
                    this.setSolution(result.getLower());
                    return;
                case 1:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("y=")}));
                    host.getDisplay().showResult(result.getMiddle());
                    this.setSolution(result.getMiddle());
                    return;
                case 2:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("z=")}));
                    host.getDisplay().showResult(result.getUpper());
                    this.setSolution(result.getUpper());
                    return;

                // Step 3, after z, falls through to showEvalResult.
                case 3:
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
    public void setResult(Bounds quadraticResult) {
        // Draws step 0 before any variable is touched.
        super.setResult(quadraticResult);
        // All three values are required; if any is null, none of X, Y and Z changes, so no
        // variable is left holding part of a result.
        if (quadraticResult.getLower() == null || quadraticResult.getMiddle() == null || quadraticResult.getUpper() == null)
            return;
        // Lower, middle and upper go to X, Y and Z, matching the x, y and z labels above.
        VariableStore.varX().assign(quadraticResult.getLower().getInput());
        VariableStore.varY().assign(quadraticResult.getMiddle().getInput());
        VariableStore.varZ().assign(quadraticResult.getUpper().getInput());
    }

}
