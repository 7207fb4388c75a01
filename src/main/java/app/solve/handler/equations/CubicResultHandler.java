/*
 * Draws a RankCheck solution one unknown per step. With isRankFull set, step 0 reads No Solution;
 * when not solvable, steps 0 to 3 show x, y, z and t; otherwise step 0 reads Infinite Solution.
 * Later steps return to the evaluation result, except that in the unknowns branch steps after 4
 * change nothing.
 */
package app.solve.handler.equations;

import app.matrix.solver.SolveResultHandler;
import app.matrix2.ExprList;
import app.solver.result.RankCheck;
import calc.token2.StringToken;
import calc.token2.Token;

import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.ShortBuffer;

public class CubicResultHandler extends SolveResultHandler<RankCheck> {
    public Double doubleValue;
    public ObjectStreamField streamField;
    protected ShortBuffer shorts;
    private PrintStream printer;

    /**
     * Returns null, as getThread does; neither takes part in showStep.
     */
    private BigInteger getBigInteger() {
        return null;
    }

    private Thread getThread() {
        return null;
    }

    @Override
    public void showStep(int index) {
        // The base setResult draws step 0 at once, so passing a null RankCheck ends in this
        // exception.
        if (result == null)
            throw new RuntimeException("Null result cubic");
        if (result.isRankFull()) {
            if (index == 0) {
                host.getDisplay().setEditable(false);
                host.getDisplay().setLabel(new ExprList());
                host.getDisplay().showExpression(new ExprList(new Token[]{new StringToken("No Solution")}));
                // No value is on screen, so the s-to-d button only toggles fraction mode.
                this.setSolution(null);
                return;
            }
        } else if (!result.isSolvable()) {
            switch (index) {
                case 0:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("x=")}));
                    host.getDisplay().showResult(result.getFirst());
                    this.setSolution(result.getFirst());
                    return;
                case 1:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("y=")}));
                    host.getDisplay().showResult(result.getSecond());
                    this.setSolution(result.getSecond());
                    return;
                case 2:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("z=")}));
                    host.getDisplay().showResult(result.getThird());
                    this.setSolution(result.getThird());
                    return;
                case 3:
                    host.getDisplay().setEditable(false);
                    host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("t=")}));
                    host.getDisplay().showResult(result.getFourth());
                    this.setSolution(result.getFourth());
                    return;
                // Step 4, one press after t, falls through to showEvalResult; later steps return
                // with no change, so a press landing on step 5 leaves the display as it was.
                case 4:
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
}
