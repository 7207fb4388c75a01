/*
 * Enumerates the calculator's fixed modes. Each carries string resource ids for its title and
 * description, and some also carry a formula resource. Title and description text are resolved
 * through the given Context on every call. The key is the constant's name, which
 * ModeRegistry.findByName matches against.
 */
package app.mode;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

public enum CalcMode implements Mode {

    COMPUTE(R.string.mode_math_title, R.string.desc_compute_mode),
    COMPLEX(R.string.mode_complex_title, R.string.desc_complex_mode, R.string._544632677977807669883278857766698283),
    STAT(R.string.mode_statistical_title, R.string.desc_stat_mode, R.string.title_formula_category_8),
    BASE_N(R.string.mode_base_n_title, R.string.desc_base_n_mode),
    TABLE(R.string.mode_table_title, R.string.desc_table_mode),
    MATRIX(R.string.mode_matrix_title, R.string.desc_matrix_mode, R.string.title_formula_category_7),
    VECTOR(R.string.mode_vector_title, R.string.desc_vector_mode);

    private final int titleRes, descriptionRes;
    /**
     * Left at 0 for constants built with the two-argument constructor, such as COMPUTE and VECTOR.
     */
    private int formulaRes;

    CalcMode(int titleResId, int descriptionRes) {
        this.titleRes = titleResId;
        this.descriptionRes = descriptionRes;
    }

    CalcMode(int titleResId, int descriptionRes, int formulaRes) {
        this.titleRes = titleResId;
        this.descriptionRes = descriptionRes;
        this.formulaRes = formulaRes;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. MATRIX, so renaming a constant changes the key that
        // lookups must use.
        return name();
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    @Override
    public int getFormulaId() {
        return formulaRes;
    }

    /**
     * Resolves the same titleRes as getTitle, so both return identical text.
     */
    public String getTitleLabel(Context context) {
        return context.getString(titleRes);
    }

    public String getDescription(Context context) {
        return context.getString(descriptionRes);
    }

    @Override
    public CharSequence getDescriptionText(Context context) {
        return getDescription(context);
    }

    @Override
    public CharSequence getTitleText(Context context) {
        return getTitle(context);
    }
}
