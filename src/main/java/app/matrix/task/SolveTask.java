/*
 * Specialises the background task to take a Matrix2 and yield Bounds, the type
 * Rank3Solver.computeRank returns; its four helper methods each return null.
 */
package app.matrix.task;

import java.io.FilterInputStream;
import java.math.BigInteger;

import app.util3.ViewBinder;
import app.matrix2.Matrix2;
import app.solver.Callback;
import app.solver.result.Bounds;

public class SolveTask extends ComputeTask<Matrix2,Bounds> {


    public SolveTask(ViewBinder<Bounds, Matrix2> solver, Callback<Bounds> callback) {
        super(solver, callback);
    }

    private Byte toByte(){
        return null;
    }

    private FilterInputStream toStream(){
        return null;
    }

    private VirtualMachineError vmError(){
        return null;
    }

    protected BigInteger computeBigInteger(){
        return null;
    }
}
