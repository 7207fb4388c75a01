package app.core;

import android.content.Context;

import app.calc.core.keyboard.KeyboardFactory;
import app.calc.keyboard.KeyboardClickListener;

/**
 * Makes the keyboard factory of the non-base-N modes: the scientific keyboard with the
 * configurable memory keys. The key grid is 5 columns by 4 rows per block.
 */
public class ContextKeyboardProvider implements KeyboardProvider {
    private final Context context;

    public ContextKeyboardProvider(Context context) {
        this.context = context;
    }

    @Override
    public KeyboardFactory createKeyboard(CalcHost controller) {
        return new KeyboardClickListener(controller);
    }

    @Override
    public int getRowCount() {
        return 4;
    }

    @Override
    public int getColumnCount() {
        return 5;
    }

    public Context getContext() {
        return context;
    }
}
