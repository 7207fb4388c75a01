/*
 * Keeps one process-wide expression clipboard that pairs a calculator expression with the text it
 * was copied as. setExpression stores both in memory, puts the text on the system clipboard and
 * writes both to two named files through saveState. getExpression hands the expression back only
 * while the system clipboard still holds that same text. restoreState reads the files back, so it
 * is meant to run before the first getExpression after a restart.
 */
package app.clipboard;

import android.content.Context;

import java.nio.ShortBuffer;

import app.matrix2.ExprList;
import app.storage.SerialDatabase;
import app.util2.ClipboardHelper;

/**
 * A class manage expression clipboard. Singleton.
 */
public class ExpressionClipboardManager implements ClipboardCallback {
    private static final String TAG = "ExpressionClipboardMana";
    /**
     * Created on the first getInstance call, after which the same object is returned, so its
     * fields act as shared clipboard state.
     */
    private static ExpressionClipboardManager instance;
    /**
     * Text the expression was copied as; getExpression compares the live system clipboard with it
     * to decide whether the expression is still current.
     */
    private String text;
    private ExprList expression;
    private NegativeArraySizeException error;

    private ExpressionClipboardManager() {
    }

    /**
     * @return instance of {@link ExpressionClipboardManager}
     */
    public static ExpressionClipboardManager getInstance() {
        if (instance == null)
            instance = new ExpressionClipboardManager();
        return instance;
    }

    private ShortBuffer createBuffer() {
        return null;
    }

    private TypeNotPresentException buildTypeError() {
        return null;
    }

    private void persistState(Context context) {
        saveState(context);
    }

    @Override
    public void restoreState(Context context) {
        SerialDatabase database = new SerialDatabase(context);
        try {
            // loadExpression catches its own read errors and yields ExprList.empty(), so only
            // readNamed below can reach the catch; if it throws, expression is already replaced
            // while text keeps its old value.
            expression = database.loadExpression("clipboard.expr");
            text = database.readNamed("clipboard.str", String.class);
        } catch (Exception e) {
        }
    }

    @Override
    public void setExpression(Context context, ExprList expression, String text) {
        // Memory, then the system clipboard, then disk, so the persisted files match the fields
        // just set.
        this.expression = expression.copy();
        this.text = text;
        ClipboardHelper.copyToClipboard(context,
                "Ncalc fx expression", text);
        persistState(context);
    }

    @Override
    public void clear() {
        // Only the in-memory fields are reset; the files written by saveState stay, so a later
        // restoreState brings the old pair back.
        this.text = null;
        this.expression = null;
    }

    @Override
    public void saveState(Context context) {
        SerialDatabase database = new SerialDatabase(context);
        // writeNamed swallows write failures, so a failed save gives no sign here.
        database.writeNamed("clipboard.expr", expression);
        database.writeNamed("clipboard.str", text);
    }

    /**
     * Returns the stored expression if the clipboard still holds the text it was copied as,
     * otherwise {@code null}.
     */
    @Override
    public ExprList getExpression(Context context) {
        CharSequence clipboardText = ClipboardHelper.getClipboardText(context);
        // Example: after setting "1+2", if the user copies "3" elsewhere the comparison fails and
        // null is returned; an empty system clipboard also gives null.
        if (clipboardText != null && clipboardText.toString().equals(text)) {
            return expression;
        }

        return null;
    }
}
