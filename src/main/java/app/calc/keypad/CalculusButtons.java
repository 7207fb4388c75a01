/*
 * Wires the calculus keys of a keyboard view (integral, derivative, factor, expand, simplify and
 * graph) to click handlers on the host's keyboard controller. Each key is looked up by id and
 * skipped when absent. It then gets one descriptor per mode and is passed to bindButton so the
 * host can finish setting it up. A remote config flag also gates the graph key. The handlers look
 * up the controller when they run, not at bind time.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.casio.v2.R;

import app.util3.ViewBinder;
import app.core.CalcHost;
import app.remoteconfig.ConfigProvider;
import app.remoteconfig.RemoteConfig;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.MultiButtonDescriptor;

import static app.keyboard.button.ButtonMode.NORMAL;
import static app.keyboard.button.ButtonMode.SHIFT;

public class CalculusButtons extends KeyBindingDelegate implements ViewBinder {
    public CalculusButtons(CalcHost host) {
        super(host);
    }

    /**
     * Always returns false, whichever keys were found.
     */
    public Boolean bindButtons(Object context, View keyboardView) {
        // findViewById returns null when the layout lacks this id, so every block below checks for
        // null and leaves missing keys unbound.
        MultiButton btnIntegral = (MultiButton) keyboardView.findViewById(R.id.btn_undefined_integral);
        if (btnIntegral != null) {
            // Only a NORMAL descriptor is added, so this class gives the key no SHIFT or ALPHA
            // handler.
            btnIntegral.addButtons(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onUndefinedIntegralClick();
                    // The Boolean goes back to the MultiButton. These handlers return a fixed
                    // false, while expand, simplify and graph return the controller's result.
                    return false;
                }
            }));

            //no alpha binding
            bindButton(btnIntegral);
        }

        MultiButton btnDerivative = (MultiButton) keyboardView.findViewById(R.id.btn_symbolic_derivative);
        if (btnDerivative != null) {
            // The descriptor starts from its NORMAL entry and gets the SHIFT entry added
            // afterwards, so both modes are in it before setDescriptor installs it.
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onSymbolicDerivativeClick();
                    return false;
                }
            }));
            descriptor.addButton(new ButtonDescriptor(SHIFT, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onSymbolicDerivativeShiftClick();
                    return false;
                }
            }));
            // Install the descriptor before bindButton, so the host binds the key with both modes
            // already in place.
            btnDerivative.setDescriptor(descriptor);
            bindButton(btnDerivative);
        }

        MultiButton btnFactor = (MultiButton) keyboardView.findViewById(R.id.btn_factor_expr);
        if (btnFactor != null) {
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onFactorClick();
                    return false;
                }
            }));
            descriptor.addButton(new ButtonDescriptor(SHIFT, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onFactorShiftClick();
                    return false;
                }
            }));
            btnFactor.setDescriptor(descriptor);
            bindButton(btnFactor);
        }

        MultiButton btnExpand = (MultiButton) keyboardView.findViewById(R.id.btn_expand);
        if (btnExpand != null) {
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    // Unlike the other NORMAL handlers, this returns the controller's own result
                    // instead of false.
                    return getHostComponent().onExpandClick();
                }
            }));
            descriptor.addButton(new ButtonDescriptor(SHIFT, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    getHostComponent().onExpandShiftClick();
                    return false;
                }
            }));
            btnExpand.setDescriptor(descriptor);
            bindButton(btnExpand);
        }

        MultiButton btnSimplify = (MultiButton) keyboardView.findViewById(R.id.btn_simplify);
        if (btnSimplify != null) {
            btnSimplify.addButtons(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    return getHostComponent().onSimplifyClick();
                }
            }));
            bindButton(btnSimplify);
        }

        MultiButton btnGraph = (MultiButton) keyboardView.findViewById(R.id.btn_graph);
        if (btnGraph != null) {
            // The config may be unavailable, and null is treated as enabled, so the graph key is
            // bound by default.
            RemoteConfig remoteConfig = ConfigProvider.getConfig();
            // When a config is present and casio_enable_graph is off, no handler is added and
            // bindButton is skipped, leaving the key as the layout defines it.
            if (remoteConfig == null || remoteConfig.isEnabled("casio_enable_graph")) {
                btnGraph.addButtons(new ButtonDescriptor(NORMAL, new ViewBinder() {
                    @Override
                    public Boolean bind(Object context, View view) {
                        return getHostComponent().onGraphClick();
                    }
                }));
                //no binding graph to alpha
                bindButton(btnGraph);
            }
        }

        return false;
    }

    @Override
    public Object bind(Object context, View view) {
        // Lets this class serve as a ViewBinder: the Boolean from bindButtons comes back as the
        // Object result.
        return bindButtons(context, view);
    }

    protected IllegalStateException getIllegalState() {
        return null;
    }

    public Runnable getRunnable() {
        return null;
    }
}
