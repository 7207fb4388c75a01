package app.mode;

import android.content.Context;

import java.io.Serializable;

/**
 * A calculator mode as the mode picker lists it: a key, the formula document it links to (0 for
 * none), its title and its description.
 */
public interface Mode extends Serializable {
    String getKey();

    int getFormulaId();

    CharSequence getTitleText(Context context);

    CharSequence getDescriptionText(Context context);
}
