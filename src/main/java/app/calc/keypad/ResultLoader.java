/*
 * Sends an expression list to the fragment's calculation handler and hands the outcome to a
 * SaveCallback. install supplies a factory that evaluates the list with a new PolarEvaluator under
 * whatever config the handler passes in. The callback is created with overwrite set, so a
 * successful result is also stored and committed.
 */
package app.calc.keypad;

import java.io.BufferedInputStream;

import calc.ui.menu.BaseMenuFragment;
import app.matrix2.ExprList;
import math.config.EvaluateConfig;
import math.eval.PolarEvaluator;
import calc.result.Result;
import app.util.ResultFactory;

/**
 * This class is responsible for load the result into the fragment
 */

public class ResultLoader implements FragmentInstaller<ExprList> {
    private final BaseMenuFragment writer;
    private BufferedInputStream reader;

    protected ThreadDeath createFallback() {
        return null;
    }

    public ResultLoader(BaseMenuFragment writer) {
        this.writer = writer;
    }

    @Override
    public void install(ExprList expression) {
        writer.getCalcHandler().execute(expression, new ResultFactory() {
            @Override
            public Result create(ExprList expressions, EvaluateConfig config) {
                return new PolarEvaluator()
                        .evaluateList(expressions, config);
            }
        }, new SaveCallback(writer, true));
    }

}
