/*
 * Extends KeyboardFactory to install a settings-driven label provider and ButtonBinder, and to
 * rebind the five configurable buttons when they are clicked. onButtonClick routes the memory and
 * fact ids to applyDescriptor, which asks the binder for a descriptor and sets it on the
 * MultiButton; every other id goes to the inherited handler.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.LineNumberReader;

import app.calc.core.keyboard.KeyboardFactory;
import app.core.CalcHost;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.MultiButtonDescriptor;
import ui.multibutton.MultiButton;

public class KeyboardClickListener extends KeyboardFactory {
    public LineNumberReader reader;
    private BufferedOutputStream outputStream;
    protected ButtonBinder buttonBinder;

    public KeyboardClickListener(CalcHost host) {
        super(host);
        labelProvider = new ButtonLabelProvider2(host.getContext());
        buttonBinder = new ButtonBinder(host);
    }

    private CharConversionException getConversionError() {
        return null;
    }

    /**
     * Builds a fresh MultiButtonDescriptor on each call; when the binder returns null for this id,
     * the descriptor is still set on the button, just with no button descriptor added.
     */
    private void applyDescriptor(MultiButton button) {
        if (button != null) {
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
            ButtonDescriptor panelDescriptor = buttonBinder.buttonFor(button.getId());
            if (panelDescriptor != null) descriptor.addButton(panelDescriptor);
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    protected BufferedOutputStream getOutputStream() {
        return null;
    }

    @Override
    public void onButtonClick(View view, int id) {
        switch (id) {
            case R.id.btn_m_plus:
            case R.id.btn_m_minus:
            case R.id.btn_m_clear:
            case R.id.btn_m_recall:
            case R.id.btn_fact:
                // findViewById searches the clicked view and its descendants. The cast throws
                // ClassCastException if the found view is not a MultiButton, while a missing view
                // yields null, which applyDescriptor skips.
                applyDescriptor((MultiButton) view.findViewById(id));
                break;
            default:
                super.onButtonClick(view, id);
        }
    }
}
