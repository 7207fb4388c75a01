/*
 * Prompts for a value for each variable from an iterator in turn, evaluates what the user typed,
 * and assigns the result to that variable. When no variables are left, it pops the menu stack and
 * executes the popped entry. onBind shows the first prompt through advance. execute evaluates the
 * input, and a successful result calls invoke, which clears the input and either shows the next
 * prompt or finishes. The pending flag is set whenever a prompt is shown, so the next view click
 * resets the display once. A static helper separately gathers the distinct variables used by a set
 * of expressions.
 */
package app.compute;

import android.view.View;

import app.calculator.presenter.AppDelegate;
import calc.ui.menu.BaseMenuFragment;
import app.matrix2.ExprList;
import calc.result.Result;
import calc.task.CalcTask;
import app.term.model.TokenType;
import app.expr.SymbolicExpr;
import app.expr.VariableStore;
import calc.token2.StringToken;
import calc.token2.Token;
import app.history2.HistoryStore;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The class is its own Callback, so invoke is both the outside hook and the step taken after each
 * successful assignment.
 */
public class ComputeSetValueListener extends BaseMenuFragment<AppDelegate.ActionBarHost, AppDelegate.DelegateHost> 
    implements Callback {

    private static final String TAG = "ComputeSetValueListener";

    /**
     * Variables still to prompt for; advance takes one per prompt, so the iterator must not be
     * empty when onBind runs, or next throws NoSuchElementException.
     */
    private final Iterator<SymbolicExpr> queue;
    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Variable whose prompt is showing; only advance changes it, and the evaluation listener
     * assigns its result here.
     */
    private SymbolicExpr current = null;
    public Comparable key;
    public StringBuffer createBuffer() { return null; }
    public ArrayStoreException createError() { return null; }
    public ByteArrayOutputStream output;
    public NoClassDefFoundError error;
    public ClassNotFoundException createLoadError() { return null; }

    public ComputeSetValueListener(Iterator<SymbolicExpr> queue) {
        this.queue = queue;
    }

    /**
     * Collects the variables used in the given expressions, skipping the
     * variable on the left side of an assignment.
     */
    public static ArrayList<SymbolicExpr> collectVariables(Iterator<ExprList> iter) {
        ArrayList<SymbolicExpr> list = new ArrayList<>();
        while (iter.hasNext()) {
            ExprList exprList = iter.next();
            // An expression shaped like x = 2y (a variable, an equals token, then at least one
            // more token) contributes only its right side, so x is skipped and y is kept; a
            // two-token list such as x = alone is scanned whole, x included.
            if (exprList.size() >= 3
                    && exprList.get(0) instanceof SymbolicExpr
                    && VariableStore.isVariable((SymbolicExpr) exprList.get(0))
                    && exprList.get(1).getType() == TokenType.OPERATOR_EQUAL) {
                exprList = new ExprList(exprList.subList(2, exprList.size()));
            }
            // Every variable term is added, including repeats within or across expressions;
            // duplicates are removed by label below.
            for (Token token : exprList) {
                if (token instanceof SymbolicExpr) {
                    SymbolicExpr term = (SymbolicExpr) token;
                    if (VariableStore.isVariable(term)) {
                        list.add(term);
                    }
                }
            }
        }
        // remove duplicate
        for (int i = 0; i < list.size(); ) {
            SymbolicExpr expr = list.get(i); i++;
            for (int j = i; j < list.size(); j++) {
                if (list.get(j).getLabel().equals(expr.getLabel())) {
                    list.remove(j);
                    j--;
                }
            }
        }

        return list;
    }

    @Override
    public HistoryStore createBuilder() { return null; }

    @Override
    public boolean onBackPressed() {
        closeMenu();
        return false;
    }

    @Override
    public void onFinish() {
        closeMenu();
    }

    @Override
    public boolean onDone() {
        closeMenu();
        return false;
    }

    /**
     * Resets the display at most once per prompt: the flag is cleared after resetState, so later
     * clicks pass straight through until advance sets it again.
     */
    private void flushPending() {
        if (pending.get()) {
            resetState();
            pending.set(false);
        }
    }

    // asks for the value of the next variable
    private void advance() {
        // Throws NoSuchElementException on an exhausted iterator; invoke checks hasNext first, but
        // onBind does not.
        current = queue.next();

        getDisplayHost().hide();
        // The prompt is the label followed by =?, so a variable labelled A shows A=?, while the
        // variable's current tokens go to the secondary menu.
        getDisplayHost().setMenu(new ExprList(new Token[]{new StringToken(current.getLabel() + "=?")}));
        getDisplayHost().setDeprecatedMenu(current.toTokens());
        // Home stays disabled while a prompt is up; resetState turns it back on.
        getDisplayHost().setHomeEnabled(false);

        pending.set(true);
    }

    @Override
    public void invoke() {
        // Clears the typed input first, so the next prompt starts empty.
        clearQueue();
        if (queue.hasNext()) {
            advance();
        } else {
            // With the iterator exhausted, the entry popped from the menu stack is executed with
            // an empty listener array.
            host.getMenuStack().pop().execute(new CalcTask.ResultListener[0]);
        }
    }

    @Override
    public void onBind(AppDelegate.DelegateHost delegateHost) {
        super.onBind(delegateHost);
        // The action bar is emptied and hidden before the first prompt appears.
        host.getActionBarHost().setDeprecatedMenu(new ExprList());
        host.getActionBarHost().hide();
        advance();
    }

    @Override
    public boolean execute(CalcTask.ResultListener...listeners) {
        CalcTask.ResultListener temp = new CalcTask.ResultListener() {

            @Override
            public void onNode(ExprList result) {
                // The copy must be stored before invoke, because invoke may call advance, which
                // replaces current with the next variable.
                current.assignCopy(result);

                getDisplayHost().show();
                invoke();
            }

            @Override
            public void onValue(Result value) {
                // A computed value is assigned through the token list from value.getInput(), using
                // the same path as a node result.
                onNode(value.getInput());
            }

            @Override
            public void onError(Exception error) {
                // On failure invoke is not called, so current stays the same and the same prompt
                // remains for another try.
                showError(error);
                getDisplayHost().show();
            }
        };

        // Empty input skips evaluation and moves on, leaving the current variable's value
        // unchanged.
        if (!input.isEmpty()) {
            host.evaluateWith(input, temp, getConfig());
        } else {
            invoke();
        }

        return true;
    }

    /**
     * Empties only the typed input; the variable iterator is untouched.
     */
    public void clearQueue() {
        input.clear();
    }

    @Override
    public boolean cancelEdit() {
        closeMenu();
        return false;
    }

    @Override
    public boolean confirmEdit() {
        closeMenu();
        return false;
    }

    @Override
    public boolean goBack() {
        host.getMenuStack().pop();
        return true;
    }

    @Override
    public boolean goForward() {
        host.getMenuStack().pop();
        return false;
    }

    @Override
    public void refresh() {
        closeMenu();
    }

    @Override
    public boolean onSkip() {
        closeMenu();
        return false;
    }

    @Override
    protected void resetState() {
        // Undoes what advance put on the display: both menus are emptied and home is re-enabled.
        displayHost.setMenu(new ExprList());
        displayHost.setDeprecatedMenu(new ExprList());
        displayHost.hide();
        displayHost.setHomeEnabled(true);
    }

    @Override
    public void onReset() {
        closeMenu();
    }

    @Override
    public boolean onViewClicked(View view) {
        // Clears a showing prompt before the base class handles the click.
        flushPending();
        return super.onViewClicked(view);
    }

    /**
     * Each of the four overrides below forwards to one display-host page, refresh or close action
     * and returns false.
     */
    @Override
    public boolean showSettings() {
        displayHost.onFirstPage();
        return false;
    }
    @Override
    public boolean showAbout() {
        displayHost.onLastPage();
        return false;
    }
    @Override
    public boolean showHelp() {
        displayHost.onRefresh();
        return false;
    }

    @Override
    public boolean showHistory() {
        displayHost.onClose();
        return false;
    }
}
