/*
 * Complex-mode display that reuses the compute display and overrides only its two key methods, so
 * its expression and result are stored under keys separate from the compute mode's.
 */
package calc.ui.display;

import android.os.Bundle;

public class ComplexDisplayFragment extends ComputeDisplayFragment {
    public static final String TAG = "ComplexDisplayFragment";

    public static ComplexDisplayFragment newComplexInstance() {
        Bundle args = new Bundle();
        ComplexDisplayFragment fragment = new ComplexDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The complex mode keeps its input and result apart from the compute mode's. */
    @Override
    protected String updateOutputType() {
        return "complex_display_expression.class";
    }

    @Override
    protected String updateAngleMode() {
        // Key for the result list, in both the bundle and the database.
        return "complex_display_result.class";
    }

}
