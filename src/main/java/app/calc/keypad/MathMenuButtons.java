/*
 * Binds the keys that open function menus on a keyboard view. The linear algebra, number,
 * functions and boolean keys call the keyboard controller with the clicked view and return its
 * result. The combinatorial, special, polynomial and statistics keys instead call
 * host.showFunctionMenu with an array resource and the view, then return false. Each key gets a
 * NORMAL descriptor only and is passed to bindButton.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.io.File;
import java.io.SequenceInputStream;

import app.util3.ViewBinder;
import app.core.CalcHost;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.MultiButtonDescriptor;

import static app.keyboard.button.ButtonMode.NORMAL;

public class MathMenuButtons extends KeyBindingDelegate implements ViewBinder {
    public MathMenuButtons(CalcHost host) {
        super(host);
    }

    private IllegalThreadStateException getThreadStateException() {
        return null;
    }

    private SequenceInputStream getSequenceStream() {
        return null;
    }

    private File getFile() {
        return null;
    }

    public Boolean bindButtons(Object context, View keyboardView) {
        // A null view returns false before any key is looked up.
        if (keyboardView == null) return false;
        MultiButton btnLinear = (MultiButton) keyboardView.findViewById(R.id.btn_linear_algebra);
        if (btnLinear != null) {
            // setDescriptor installs a descriptor built around this one NORMAL entry; no SHIFT or
            // ALPHA entries are defined for these menu keys.
            btnLinear.setDescriptor(new MultiButtonDescriptor(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    // Passes the clicked view on with the click and returns the controller's
                    // Boolean as the handler's result.
                    return getHostComponent().onLinearAlgebraClick(view);
                }
            })));
            bindButton(btnLinear);
        }

        MultiButton btnNumber = (MultiButton) keyboardView.findViewById(R.id.btn_number_functions);
        if (btnNumber != null) {
            btnNumber.setDescriptor(new MultiButtonDescriptor(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    return getHostComponent().onNumberFunctionsClick(view);
                }
            })));
            bindButton(btnNumber);
        }

        MultiButton btnFunctions = (MultiButton) keyboardView.findViewById(R.id.btn_functions);
        if (btnFunctions != null) {
            btnFunctions.setDescriptor(new MultiButtonDescriptor(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    return getHostComponent().onFunctionsClick(view);
                }
            })));
            bindButton(btnFunctions);
        }

        MultiButton btnBoolean = (MultiButton) keyboardView.findViewById(R.id.btn_boolean_functions);
        if (btnBoolean != null) {
            btnBoolean.setDescriptor(new MultiButtonDescriptor(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    return getHostComponent().onBooleanFunctionsClick(view);
                }
            })));
            bindButton(btnBoolean);
        }

        // combination function
        MultiButton btnCombinatorial = (MultiButton) keyboardView.findViewById(R.id.btn_combinatorial_functions);
        if (btnCombinatorial != null) {
            // From here on the handlers skip the keyboard controller. They ask the host to show
            // the function menu for the R.array.Combinatorial resource, passing the clicked view
            // along.
            btnCombinatorial.setDescriptor(new MultiButtonDescriptor(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    host.showFunctionMenu(R.array.Combinatorial, view);
                    // These menu handlers return a fixed false whatever the host does.
                    return false;
                }
            })));
            bindButton(btnCombinatorial);
        }

        MultiButton btnSpecial = (MultiButton) keyboardView.findViewById(R.id.btn_special_functions);
        if (btnSpecial != null) {
            // Same single NORMAL handler as above, but added with addButtons instead of through a
            // new descriptor and setDescriptor.
            btnSpecial.addButtons(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    host.showFunctionMenu(R.array.SpecialFunctions, view);
                    return false;
                }
            }));
            bindButton(btnSpecial);
        }

        MultiButton btnPolynomial = (MultiButton) keyboardView.findViewById(R.id.btn_polynomial_functions);
        if (btnPolynomial != null) {
            btnPolynomial.addButtons(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    host.showFunctionMenu(R.array.Polynomial, view);
                    return false;
                }
            }));
            bindButton(btnPolynomial);
        }

        MultiButton btnStatistics = (MultiButton) keyboardView.findViewById(R.id.btn_statistics_functions);
        if (btnStatistics != null) {
            btnStatistics.addButtons(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    // Each menu key passes its own array id, so adding a key means pairing a new
                    // id here with a matching array resource.
                    host.showFunctionMenu(R.array.Statistics, view);
                    return false;
                }
            }));
            bindButton(btnStatistics);
        }


        // Returns false whichever keys were found.
        return false;
    }

    @Override
    public Object bind(Object context, View view) {
        // The ViewBinder entry point, which returns whatever bindButtons returns.
        return bindButtons(context, view);
    }

    public IncompatibleClassChangeError getClassChangeError() {
        return null;
    }
}
