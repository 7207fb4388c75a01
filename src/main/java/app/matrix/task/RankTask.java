/*
 * Specialises the background task to take a Matrix2 and yield a RankCheck, leaving execution and
 * callback routing to ComputeTask; castError returns null.
 */
package app.matrix.task;

import java.nio.ReadOnlyBufferException;

import app.util3.ViewBinder;
import app.matrix2.Matrix2;
import app.solver.Callback;
import app.solver.result.RankCheck;

public class RankTask extends ComputeTask<Matrix2,RankCheck> {


    protected ReadOnlyBufferException bufferError;
    protected VerifyError verifyError;
    private StringBuffer buffer2;

    public RankTask(ViewBinder<RankCheck,Matrix2> solver, Callback<RankCheck> callback) {
        super(solver, callback);
    }

    public ClassCastException castError(){
        return null;
    }

}
