/*
 * Starts a table computation in the background. onComputed wraps TableCalculator.calculate in a
 * ViewBinder and hands it, with the caller's callback, to a TableTask. The task then runs on the
 * TableInput taken from the action bar host. That host must implement TableContract.View2, since
 * it is cast to it. cancelPendingTask and lastError take no part and return null.
 */
package app.table;

import android.view.View;

import app.calculator.presenter.AppDelegate;
import app.calculator.presenter.CalculatorPresenter;
import app.table.calc.TableCalculator;
import app.table.calc.TableTask;
import app.solver.Callback;
import app.table.model.TableInput;
import app.table.model.TableResult;

import com.soltavik.calc.casio.v2.main.CalculatorActivity;

import app.util3.ViewBinder;

import java.io.FileOutputStream;

public class TableCalcPresenter extends CalculatorPresenter implements TableContract.Listener {

    public TableCalcPresenter(CalculatorActivity base,
                              TableContract.View2 view,
                              AppDelegate.ViewHolder settings) {
        super(base, view, settings);
    }

    @Override
    public void onComputed(Callback<TableResult> callback) {
        // The cast throws ClassCastException if the host is not a TableContract.View2.
        TableContract.View2 graph = (TableContract.View2) getActionBarHost();
        ViewBinder<TableResult, TableInput> binder =
                new ViewBinder<TableResult, TableInput>() {
                    @Override
                    public TableResult bind(TableInput input, View view) {
                        return evaluate(input, view);
                    }

                    public TableResult evaluate(TableInput input, View view) {
                        // The View argument is ignored; the presenter's settings decide, inside
                        // calculate, whether g(x) is computed.
                        return TableCalculator.calculate(input, TableCalcPresenter.this.settings);
                    }

                };

        TableTask instance = new TableTask(binder, callback);
        // getState is read here on the calling thread, before the background work begins.
        instance.execute(graph.getState());
    }

    public FileOutputStream cancelPendingTask() {
        return null;
    }

    private VirtualMachineError lastError() {
        return null;
    }
}
