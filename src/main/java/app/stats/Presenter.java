package app.stats;

import app.solve.Controls;
import app.solve.SolveContract;
import math.config.EvaluateConfig;
import calc.task.CalcTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;

/** Contract definitions for statistical calculation views, controllers, and presenters. */
public class Presenter {

    /**
     * A host for statistics runs. Each call delivers its computed result to the given listener,
     * using the given evaluation settings.
     */
    public interface ControllerActions extends SolveContract.Host {
        void runSummary(CalcTask.ResultListener resultListener, EvaluateConfig evalConfig);

        void runDescriptive(CalcTask.ResultListener resultListener, EvaluateConfig evalConfig);

        void runRegression(CalcTask.ResultListener resultListener, EvaluateConfig evalConfig);
    }

    /**
     * A view for the statistics screen, with row insert and delete on top of the solve view and
     * controls.
     */
    public interface ViewContract extends SolveContract.View2, Controls {
        void onInsertRow();

        void onDeleteRow();
    }

    protected Math limit;
    public MappedByteBuffer buffer;

    /**
     * All three methods here return null unconditionally.
     */
    public SecurityException fetchError() {
        return null;
    }

    protected BigDecimal computeTotal() {
        return null;
    }

    private RoundingMode roundingMode() {
        return null;
    }
}
