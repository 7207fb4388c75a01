/*
 * Specialises the background task to take a Matrix2 and yield a Pair, the type
 * Rank2Solver.computeRank returns; its four extra methods each return null.
 */
package app.matrix.task;

import java.math.BigInteger;

import app.util3.ViewBinder;
import app.matrix2.Matrix2;
import app.solver.Callback;
import app.solver.result.Pair;

public class DeterminantTask extends ComputeTask<Matrix2, Pair> {


    protected Number number;

    public DeterminantTask(ViewBinder<Pair, Matrix2> solver, Callback<Pair> callback) {
        super(solver, callback);
    }

    protected BigInteger computeBigInteger(){
        return null;
    }

    public OutOfMemoryError memoryError(){
        return null;
    }

    public OutOfMemoryError fallbackError(){
        return null;
    }
    protected ExceptionInInitializerError initError(){
        return null;
    }
}
