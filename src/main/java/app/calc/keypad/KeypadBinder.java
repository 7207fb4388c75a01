/*
 * Attaches input actions to the eight variable keys of a keypad view. Each key found in the
 * container gets a normal-mode action that sends one variable to the host's keypad, and is then
 * registered with the host. The V and Z keys also get a shift-mode action. Keys missing from the
 * container are skipped rather than causing a failure. Each action asks the host for its keypad
 * when it runs, not when it is bound.
 */
package app.calc.keypad;

import android.view.View;

import app.core.CalcHost;
import app.util3.ViewBinder;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;

import com.soltavik.calc.casio.v2.R;

import java.io.ObjectStreamException;

/**
 * Binds the variable keys of the keypad to their actions.
 */

public class KeypadBinder implements ViewBinder<Object, CalcHost> {
    protected ObjectStreamException streamError;

    @Override
    public Object bind(final CalcHost host, View container) {
        // A null container gives Boolean false without touching the host; otherwise bind ends with
        // true, even if no key was found.
        if (container == null) return false;

        // ids[i] is paired with actions[i] in the loop below, so btn_var_r gets the third action,
        // inputRandVar, and btn_var_z gets the eighth, inputVarZ; both arrays must keep the same
        // length and order.
        int[] ids = new int[]{
                R.id.btn_var_x_2,
                R.id.btn_var_y_2,
                R.id.btn_var_r,
                R.id.btn_var_s,
                R.id.btn_var_t,
                R.id.btn_var_u,
                R.id.btn_var_v,
                R.id.btn_var_z,
        };

        // Each normal action ignores its target and view, reaches the keypad through the captured
        // final host each time it runs, and returns false.
        ViewBinder[] actions = new ViewBinder[]{
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object target, View view) {
                        host.getKeypad().inputVarX2();
                        return false;
                    }
                },
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object target, View view) {
                        host.getKeypad().inputVarY2();
                        return false;
                    }
                },
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object target, View view) {
                        host.getKeypad().inputRandVar();
                        return false;
                    }
                },
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object target, View view) {
                        host.getKeypad().inputVarS();
                        return false;
                    }
                },
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object target, View view) {
                        host.getKeypad().inputVarT();
                        return false;
                    }
                },
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object target, View view) {
                        host.getKeypad().inputVarU();
                        return false;
                    }
                },
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object target, View view) {
                        host.getKeypad().inputVarV();
                        return false;
                    }
                },
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object target, View view) {
                        host.getKeypad().inputVarZ();
                        return false;
                    }
                }
        };

        // Any id with no view in the container is skipped, so a layout holding only some of the
        // keys still binds the rest.
        for (int i = 0; i < ids.length; i++) {
            MultiButton button = container.findViewById(ids[i]);
            if (button != null) {
                // The NORMAL descriptor is added before the button is registered with the host; a
                // failed lookup skips both steps.
                button.addButtons(new ButtonDescriptor(ButtonMode.NORMAL, actions[i]));
                host.registerButton(button);
            }
        }

        // V is looked up a second time only to add a SHIFT action; it was already registered in
        // the loop, so it is not registered again.
        MultiButton btnVarV = container.findViewById(R.id.btn_var_v);
        if (btnVarV != null) {
            btnVarV.addButtons(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder<Boolean, Object>() {
                @Override
                public Boolean bind(Object target, View view) {
                    // Unlike the normal actions, which return false, this returns whatever
                    // toggleRectMode reports.
                    return host.getKeypad().toggleRectMode();
                }
            }));
        }

        MultiButton btnVarZ = container.findViewById(R.id.btn_var_z);
        if (btnVarZ != null) {
            btnVarZ.addButtons(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder<Boolean, Object>() {
                @Override
                public Boolean bind(Object target, View view) {
                    // Returns the keypad's result from setPolarDefault, as the V shift action does
                    // with its own call.
                    return host.getKeypad().setPolarDefault();
                }
            }));
        }
        return true;
    }
}
