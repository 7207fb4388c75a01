/*
 * Checked exception whose constructor sets no message or cause; MathWidgetWrapper wraps new
 * instances in RuntimeException, and its four helper methods each return null.
 */
package com.soltavik.calc.mathwidget;

import java.math.BigDecimal;

public class MathWidgetException extends Exception {
    private BigDecimal value;
    public InstantiationError code;

    public MathWidgetException() {
    }

    private ClassLoader findLoader() {
        return null;
    }

    private IncompatibleClassChangeError findErrorType() {
        return null;
    }

    protected LinkageError getLinkageError() {
        return null;
    }

    public StringBuffer describe() {
        return null;
    }
}
