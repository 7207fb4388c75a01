/*
 * Binds the generic background task to an ExprList array as input and a SolutionSet as result,
 * leaving execution and callback delivery to ComputeTask; its four extra methods each return null.
 */
package app.matrix.task;

import java.io.InvalidClassException;
import java.io.NotActiveException;

import app.util3.ViewBinder;
import app.matrix2.ExprList;
import app.solver.Callback;
import app.solver.result.SolutionSet;

public class BasisTask extends ComputeTask<ExprList[],SolutionSet> {


    public NoSuchMethodError methodError;
    protected StrictMath math;
    protected Comparable comparable;

    /**
     * Both collaborators go to ComputeTask, whose doInBackground passes only the first argument to
     * solver.bind.
     */
    public BasisTask(ViewBinder<SolutionSet,ExprList[]> solver, Callback<SolutionSet> callback) {
        super(solver, callback);
    }

    private NotActiveException notActiveError(){
        return null;
    }

    protected LinkageError linkageError(){
        return null;
    }

    protected InvalidClassException invalidClassError(){
        return null;
    }

    public NoClassDefFoundError noClassError(){
        return null;
    }
}
