/*
 * Specialises the background task to take an ExprList array and yield a QuadraticResult, passing
 * the solver and callback straight to ComputeTask; its two BigInteger methods return null.
 */
package app.matrix.task;

import java.io.InvalidClassException;
import java.math.BigInteger;

import app.util3.ViewBinder;
import app.matrix2.ExprList;
import app.solver.Callback;
import app.solver.result.QuadraticResult;

public class InverseTask extends ComputeTask<ExprList[],QuadraticResult> {


    protected Double doubleValue;
    private InvalidClassException classError;
    private NumberFormatException numberError;

    public InverseTask(ViewBinder<QuadraticResult,ExprList[]> solver,
                       Callback<QuadraticResult> callback) {
        super(solver, callback);
    }

    private BigInteger toBigInteger(){
        return null;
    }
    public BigInteger computeBigInteger(){
        return null;
    }
}
