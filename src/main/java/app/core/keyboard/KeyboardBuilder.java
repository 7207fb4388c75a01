package app.core.keyboard;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

/**
 * The keyboard layout to inflate, for a screen that shows the keyboard outside the calculator
 * (the theme preview).
 */
public class KeyboardBuilder {
    private final Context context;

    public KeyboardBuilder(Context context) {
        this.context = context;
    }

    public int getLayout() {
        return R.layout.fragment_keyboard;
    }
}
