/*
 * Shows the base-N display with its own layout and a hint line for base and bit width.
 * onViewCreated fills the hint from saved state when present, otherwise with DECIMAL and the width
 * from settings. setSubtitle then replaces the text, as the presenter's updateDisplay does, and
 * does nothing before the hint view is found. onSaveInstanceState stores the current text so a
 * recreated fragment shows it again.
 */
package app.ui.display;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.ui.display.ComputeDisplayFragment;
import calc.ops.FormatMode;
import calc.ops.OperatorTable;

import com.soltavik.calc.casio.v2.R;

import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;

/**
 * Display fragment for BaseN calculator mode. Shows the calculator display and a hint line
 * with the active base and bit width.
 */
public class BaseNDisplayFragment extends ComputeDisplayFragment {
    public static final String TAG = "BaseNDisplayFragment";

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static BaseNDisplayFragment setupButtons() {
        Bundle args = new Bundle();
        BaseNDisplayFragment fragment = new BaseNDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected BigDecimal numberValue;

    protected ReadOnlyBufferException lastError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tlinribxvixgdebghkooanfetfpifaulbmacdrjpbalhfnbcsanjj, container, false);
        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView = (TextView) view.findViewById(R.id.display_hint);
        // Saved text takes priority, and the early return skips reading settings.
        if (savedInstanceState != null && savedInstanceState.containsKey("base_info")) {
            hintView.setText(savedInstanceState.getString("base_info"));
            return;
        }
        OperatorTable.BitWidth bitWidth = settings.getBitSize();
        // DECIMAL matches the presenter's starting base until its updateDisplay sets the real
        // subtitle.
        hintView.setText(FormatMode.DECIMAL.name() + "(" + bitWidth.getBits() + " bits)");
    }

    private TextView hintView;

    @Override
    public void setSubtitle(CharSequence subtitle) {
        if (hintView != null)
            hintView.setText(subtitle);
    }

    @Override
    protected String updateOutputType() {
        return "base_display_expression.class";
    }

    @Override
    protected String updateAngleMode() {
        return "base_display_result.class";
    }

    public SequenceInputStream getPendingStream() {
        return null;
    }

    public ClassFormatError getPendingError() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when the view was never created, so no base_info key is written.
        if (hintView != null)
            outState.putString("base_info", hintView.getText().toString());
    }

    @Override
    public boolean isShowing() {
        return false;
    }
}
