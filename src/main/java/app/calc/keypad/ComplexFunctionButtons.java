/*
 * Binds the conjugate and gamma keys of a keyboard view. Conjugate gets text labels on all three
 * modes. Gamma mixes a NORMAL label with SHIFT and ALPHA handlers on the keyboard controller. Each
 * key that is found is then passed to bindButton.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;

import app.util3.ViewBinder;
import app.core.CalcHost;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.MultiButtonDescriptor;

import static app.keyboard.button.ButtonMode.ALPHA;
import static app.keyboard.button.ButtonMode.NORMAL;
import static app.keyboard.button.ButtonMode.SHIFT;

public class ComplexFunctionButtons extends KeyBindingDelegate implements ViewBinder {
    public IOException ioException;
    protected Byte byteValue;
    private InputStreamReader reader;

    public ComplexFunctionButtons(CalcHost host) {
        super(host);
    }

    public Boolean bindButtons(Object context, View keyboardView) {
        // A null view ends binding at once with false, before any lookup.
        if (keyboardView == null) return false;

        MultiButton btnConjugate = (MultiButton) keyboardView.findViewById(R.id.btn_conjugate);
        if (btnConjugate != null) {
            // NORMAL, SHIFT and ALPHA each map to a text label, giving one key three functions:
            // Conjugate, Re and Im.
            btnConjugate.addButtons(
                    createLabelButton(NORMAL, "Conjugate"));//conjugate
            btnConjugate.addButtons(
                    createLabelButton(SHIFT, "Re"));//real part
            btnConjugate.addButtons(
                    createLabelButton(ALPHA, "Im"));//imaginary part
            bindButton(btnConjugate);
        }

        MultiButton btnGamma = (MultiButton) keyboardView.findViewById(R.id.btn_gamma);
        if (btnGamma != null) {
            // Built empty, then filled one mode at a time; the addButton calls run in the order
            // NORMAL, ALPHA, SHIFT.
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
            descriptor.addButton(createLabelButton(NORMAL, "Gamma"));
            descriptor.addButton(new ButtonDescriptor(ALPHA, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onGammaAlphaClick();
                    return false;
                }
            }));
            descriptor.addButton(new ButtonDescriptor(SHIFT, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onGammaShiftClick();
                    return false;
                }
            }));
            // The full descriptor is set before bindButton, so the host sees all three modes.
            btnGamma.setDescriptor(descriptor);
            bindButton(btnGamma);
        }

        // Returns false whether or not either key was found.
        return false;
    }

    @Override
    public Object bind(Object context, View view) {
        return bindButtons(context, view);
    }

    protected BigInteger getBigInteger() {
        return null;
    }
}
