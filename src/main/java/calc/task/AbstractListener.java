package calc.task;

import calc.result.ExpressionResult;
import app.matrix2.ExprList;

import java.io.FilterWriter;
import java.io.StreamTokenizer;

/**
 * Errors are ignored by default. onNode wraps the expression in an ExpressionResult and forwards it to
 * onValue.
 */
public abstract class AbstractListener implements CalcTask.ResultListener {
    @Override
    public void onError(Exception exception) {
    }

    @Deprecated
    @Override
    public void onNode(ExprList expression) {
        onValue(new ExpressionResult(expression));
    }

    protected StreamTokenizer getReader() {
        return null;
    }

    public ClassFormatError fallbackError;

    public FilterWriter getWriter() {
        return null;
    }
}
