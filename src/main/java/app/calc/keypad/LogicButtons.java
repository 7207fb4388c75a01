/*
 * Binds the logic keys of a keyboard view: and, or, xor, not, and the true and false constants.
 * The NORMAL layer carries the logic operator or constant. SHIFT and ALPHA carry comparison
 * operators or text labels. Operator tokens come from OperatorFactory and constants from
 * Constants, both obtained when bindButtons runs and handed to the host's button factories. Each
 * key that is found is passed to bindButton.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.io.RandomAccessFile;

import app.util3.ViewBinder;
import app.core.CalcHost;
import app.expr.Constants;
import app.operator.OperatorFactory;
import ui.multibutton.MultiButton;

import static app.keyboard.button.ButtonMode.ALPHA;
import static app.keyboard.button.ButtonMode.NORMAL;
import static app.keyboard.button.ButtonMode.SHIFT;

public class LogicButtons extends KeyBindingDelegate implements ViewBinder {
    public Number number;
    protected RuntimeException runtimeException;
    protected RandomAccessFile file;
    private Character character;

    public LogicButtons(CalcHost host) {
        super(host);
    }

    public Boolean bindButtons(Object context, View keyboardView) {
        // A null view returns false before any lookup; a missing id just skips that key.
        if (keyboardView == null) return false;
        MultiButton btnLogicAnd = (MultiButton) keyboardView.findViewById(R.id.btn_logic_and);
        if (btnLogicAnd != null) {
            btnLogicAnd.addButtons(
                    createHandlerButton(NORMAL, OperatorFactory.createAnd()));
            // On the and key, SHIFT yields equal and ALPHA yields not-equal, pairing each logic
            // key with two comparisons.
            btnLogicAnd.addButtons(
                    createHandlerButton(SHIFT, OperatorFactory.createEqual()));
            btnLogicAnd.addButtons(
                    createHandlerButton(ALPHA, OperatorFactory.createNotEqual()));
            bindButton(btnLogicAnd);
        }

        MultiButton btnLogicOr = (MultiButton) keyboardView.findViewById(R.id.btn_logic_or);
        if (btnLogicOr != null) {
            btnLogicOr.addButtons(
                    createHandlerButton(NORMAL, OperatorFactory.createOr()));
            // Or carries greater on SHIFT and greater-or-equal on ALPHA.
            btnLogicOr.addButtons(
                    createHandlerButton(SHIFT, OperatorFactory.createGreater()));
            btnLogicOr.addButtons(
                    createHandlerButton(ALPHA, OperatorFactory.createGreaterEqual()));
            bindButton(btnLogicOr);
        }

        MultiButton btnLogicXor = (MultiButton) keyboardView.findViewById(R.id.btn_logic_xor);
        if (btnLogicXor != null) {
            // Xor is a text label, not an operator token, while its SHIFT and ALPHA layers hold
            // less-or-equal and less.
            btnLogicXor.addButtons(
                    createLabelButton(NORMAL, "Xor"));
            btnLogicXor.addButtons(
                    createHandlerButton(SHIFT, OperatorFactory.createLessEqual()));
            btnLogicXor.addButtons(
                    createHandlerButton(ALPHA, OperatorFactory.createLess()));
            bindButton(btnLogicXor);
        }

        MultiButton btnLogicNot = (MultiButton) keyboardView.findViewById(R.id.btn_logic_not);
        if (btnLogicNot != null) {
            // Not goes through createAltHandlerButton rather than createHandlerButton, so the host
            // builds it through its alternate handler factory.
            btnLogicNot.addButtons(
                    createAltHandlerButton(NORMAL, OperatorFactory.createNot()));
            btnLogicNot.addButtons(
                    createLabelButton(SHIFT, "Max"));
            btnLogicNot.addButtons(
                    createLabelButton(ALPHA, "Min"));
            bindButton(btnLogicNot);
        }

        MultiButton btnLogicTrue = (MultiButton) keyboardView.findViewById(R.id.btn_logic_true);
        if (btnLogicTrue != null) {
            // True and false have no ALPHA entry; only NORMAL and SHIFT are set.
            btnLogicTrue.addButtons(
                    createHandlerButton(NORMAL, Constants.createTrue()));
            btnLogicTrue.addButtons(
                    createLabelButton(SHIFT, "Positive"));
            bindButton(btnLogicTrue);
        }

        MultiButton btnLogicFalse = (MultiButton) keyboardView.findViewById(R.id.btn_logic_false);
        if (btnLogicFalse != null) {
            btnLogicFalse.addButtons(
                    createHandlerButton(NORMAL, Constants.createFalse()));
            btnLogicFalse.addButtons(
                    createLabelButton(SHIFT, "Negative"));
            bindButton(btnLogicFalse);
        }

        // Always false, whichever keys were bound.
        return false;
    }

    @Override
    public Object bind(Object context, View view) {
        return bindButtons(context, view);
    }

    public Iterable getIterable() {
        return null;
    }
}
