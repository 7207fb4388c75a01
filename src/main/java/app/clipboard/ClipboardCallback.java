package app.clipboard;

import android.content.Context;

import app.matrix2.ExprList;

/**
 * An expression clipboard: keeps the copied expression with the text it went to the system
 * clipboard as, and persists both.
 */
public interface ClipboardCallback {
    void restoreState(Context context);

    void setExpression(Context context, ExprList expression, String text);

    void clear();

    void saveState(Context context);

    ExprList getExpression(Context context);
}
