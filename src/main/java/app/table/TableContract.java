/*
 * Links the table presenter and the table view. The view supplies a TableInput through getState
 * and receives the finished TableResult through setMenu. The presenter's onComputed starts the
 * work and reports through a Callback. The fields hold no behaviour, and lastError returns null.
 */
package app.table;

import app.calculator.presenter.AppDelegate;
import app.matrix2.ExprList;
import app.solver.Callback;
import app.table.model.TableInput;
import app.table.model.TableResult;

import java.io.DataOutputStream;
import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.nio.ReadOnlyBufferException;

public class TableContract {

    public ObjectOutputStream output;
    protected ReadOnlyBufferException bufferError;
    private NotActiveException state;
    protected DataOutputStream dataOutput;

    public InstantiationException lastError() {
        return null;
    }

    /**
     * Implemented by the presenter that computes the table.
     */
    public interface Listener extends AppDelegate.DelegateHost {
        void onComputed(Callback<TableResult> callback);
    }

    /**
     * Implemented by the view that shows the table input and result.
     */
    public interface View2 extends AppDelegate.ActionBarHost {

        /**
         * Receives a finished result to display; an implementation may be called from a background
         * callback.
         */
        void setMenu(TableResult result);

        /**
         * Stores one edited entry at the given position into the view's TableInput.
         */
        void setEntry(int position, ExprList input, ExprList output);

        void setSectionsVisible(boolean input, boolean output);

        void setSecondaryExpression(ExprList expr);

        TableInput getState();
    }

}
