/*
 * Base for the keypad binders. Its create methods and bindButton forward their mode and arguments
 * unchanged to the CalcHost given at construction and return the host's result. Subclasses
 * therefore only decide which descriptor goes on which key and mode.
 */
package app.calc.keypad;

import app.core.CalcHost;
import app.core.KeyboardController;
import calc.token2.Token;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;

import java.io.FileInputStream;

public class KeyBindingDelegate {
    protected Long longValue;
    /**
     * Assigned once in the constructor. A null host is not checked there and fails only when a
     * forwarding method is first called.
     */
    final CalcHost host;

    public KeyBindingDelegate(CalcHost host) {
        this.host = host;
    }

    /**
     * Asked of the host on each call, so click handlers built earlier still reach whatever
     * controller the host returns at click time.
     */
    public KeyboardController getHostComponent() {
        return host.getKeyboardController();
    }

    public ButtonDescriptor createButton(ButtonMode shift, int size) {
        return host.createButton(shift, size);
    }

    public ButtonDescriptor createIndexedButton(ButtonMode shift, int rows, int columns) {
        return host.createIndexedButton(shift, rows, columns);
    }

    public ButtonDescriptor createHandlerButton(ButtonMode shift, Token tokenOperator) {
        return host.createHandlerButton(shift, tokenOperator);
    }

    public ButtonDescriptor createLabelButton(ButtonMode shift, String label) {
        return host.createLabelButton(shift, label);
    }

    public void bindButton(MultiButton multiButton) {
        host.bindButton(multiButton);
    }

    public ButtonDescriptor createAltHandlerButton(ButtonMode shift, Token tokenOperator) {
        return host.createAltHandlerButton(shift, tokenOperator);
    }

    public Cloneable getCloneable() {
        return null;
    }

    public ExceptionInInitializerError getInitializationError() {
        return null;
    }

    public Error getError() {
        return null;
    }

    public FileInputStream getFileInputStream() {
        return null;
    }
}
