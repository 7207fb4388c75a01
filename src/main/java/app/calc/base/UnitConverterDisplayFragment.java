/*
 * Shows the unit converter's expression and result by reusing the calculator's display fragment
 * with a converter layout. After the base view is set up, indicators that only apply to the
 * calculator are hidden. The premium keyboard button is also hidden for premium users. Every
 * status update turns lenient parsing, caching and debugging off before the base class applies it.
 */
package app.calc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.util.ConnectivityCheck;

import calc.ui.display.ComputeDisplayFragment;
import app.display2.EvalOptions;

import java.io.FilterInputStream;
import java.nio.BufferUnderflowException;

public class UnitConverterDisplayFragment extends ComputeDisplayFragment implements ConverterContainer.ConverterListener {
    /**
     * Tag under which AbstractUnitConverterFragment looks for an existing instance before making a
     * new one.
     */
    public static final String TAG = "UnitConverterDisplayFra";

    public BufferUnderflowException underflowError;

    public FilterInputStream inputStream;

    public static UnitConverterDisplayFragment setupButtons() {
        // Returns a new fragment whose argument bundle is empty; nothing else is configured.
        Bundle bundle = new Bundle();
        UnitConverterDisplayFragment fragment = new UnitConverterDisplayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void hideView(int resId) {
        // Searches the whole activity rather than this fragment's view, and does nothing when
        // detached or when the id is absent. GONE also frees the space the view took.
        if (getActivity() == null) return;
        View view = getActivity().findViewById(resId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected String updateOutputType() { return "UnitConverterDisplayFragmentInput.class"; }

    @Override
    protected String updateAngleMode() { return "UnitConverterDisplayFragmentResult.class"; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.yldutqtsghpelgarooouiplloejqoksojeqhssehlmxtaogkcvq_a,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //hide extra views from formulaDisplayFragment
        hideView(R.id.txt_mode);
        hideView(R.id.btn_math_formulas);
        hideView(R.id.status_history_up);
        hideView(R.id.status_history_down);
        hideView(R.id.txt_angle_mode);
        hideView(R.id.txt_output_type);
        hideView(R.id.txt_m_value);
        // Only the premium keyboard button depends on the user; the other views are hidden every
        // time.
        if(ConnectivityCheck.isPremium(getContext())){
            hideView(R.id.btn_premium_keyboard);
        }
    }

    @Override
    public void updateStatus(EvalOptions options) {
        // Set before delegating, so the base class applies the options with these three settings
        // off.
        options.setLenient(false);
        options.setCache(false);
        options.setDebug(false);
        super.updateStatus(options);
    }

    public CharSequence getLabel() {
        return null;
    }

    public AssertionError getAssertionError() { return null; }
}
