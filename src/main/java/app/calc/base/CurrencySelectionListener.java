/*
 * Spinner selection listener that forwards the chosen unit to a BaseConverterFragment. The unit
 * goes in as the source or the target, depending on the side the listener was built with. A
 * negative position, or one with no item, is reduced to position zero before the item is read.
 */
package app.calc.base;

import android.view.View;
import android.widget.AdapterView;

import app.model.Side;
import app.model.Unit;

import java.io.ObjectStreamException;
import java.nio.ByteBuffer;

public class CurrencySelectionListener implements AdapterView.OnItemSelectedListener {
    private BaseConverterFragment selectionCallback;
    private Side          source;
    public InstantiationException instantiationException;

    public CurrencySelectionListener(BaseConverterFragment selectionCallback, Side source) {
        this.selectionCallback = selectionCallback;
        this.source = source;
    }

    protected StackTraceElement createTrace() {
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Negative positions, such as AdapterView's invalid position of -1, are clamped to zero.
        if (i < 0) i = 0;
        // Fall back to the first position when the selected one holds no item
        while (adapterView.getItemAtPosition(i) == null && i > 0) {
            // After one pass i is zero, so the loop ends at once.
            i = 0;
        }

        Unit currency = (Unit) adapterView.getItemAtPosition(i);
        // If even position zero holds no item, nothing is forwarded.
        if (currency == null) return;
        // Any side other than SOURCE, including null, is treated as the target.
        if (Side.SOURCE == source) {
            selectionCallback.onSourceUnitSelected(currency);
        } else {
            selectionCallback.onTargetUnitSelected(currency);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    protected UnsupportedOperationException createUnsupported() {
        return null;
    }

    private ByteBuffer createBuffer() {
        return null;
    }

    private ObjectStreamException streamException;
}
