/*
 * Binds the function-list key of a keyboard view to the keyboard controller's onFunctionListClick
 * through a single NORMAL descriptor. It then hands the key to the host with bindButton.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.nio.MappedByteBuffer;

import app.util3.ViewBinder;
import app.core.CalcHost;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;

public class FunctionListButtons extends KeyBindingDelegate implements ViewBinder {

    public FunctionListButtons(CalcHost host) {
        super(host);
    }

    /**
     * Does nothing when the layout has no btn_func_list view; the handler always returns false
     * after notifying the controller.
     */
    private void bindFunctionListButton(View keyboardView) {
        MultiButton btnFuncList = (MultiButton) keyboardView.findViewById(R.id.btn_func_list);
        if (btnFuncList != null) {
            btnFuncList.setDescriptor(new MultiButtonDescriptor(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onFunctionListClick();
                    return false;
                }
            })));
            bindButton(btnFuncList);
        }
    }

    public Boolean bindButtons(Object context, View keyboardView) {
        bindFunctionListButton(keyboardView);
        // Returns true even when the key was absent, unlike the other keypad binders here, which
        // return false.
        return true;
    }

    @Override
    public Object bind(Object context, View view) {
        return bindButtons(context, view);
    }

    protected Character getCharacter() {
        return null;
    }

    protected MappedByteBuffer getMappedBuffer() {
        return null;
    }
}
