/*
 * Runs a unit conversion screen for one category. It hosts a display fragment and a keypad as
 * child fragments, binds two spinners to the category's units, and keeps the chosen source and
 * target units in step with the spinners, the symbol labels, the favorites menu title and the
 * keypad's conversion controller. On view creation the base class first restores saved state and
 * resolves the category. This class then builds the child fragments, finds and wires the spinners,
 * picks the units and moves the spinners to them. Each unit comes from an explicit code passed in
 * before creation, else from a code stored per category when the screen pauses, else from a
 * category default. Subclasses supply the two conversion directions.
 */
package app.calc.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.converter.ConverterActivity;

import app.model.Category;
import app.model.Side;
import app.model.Unit;
import app.unit.sort.PreferenceUtils;
import app.unit.sort.StringUtils;
import app.core.KeyboardController;
import app.core.FullKeyboardFragment;
import app.mode.ModeRegistry;

import java.math.BigDecimal;

/**
 * Basic class for other unit converter fragments.
 *
 */
public abstract class AbstractUnitConverterFragment extends BaseConverterFragment {
    /**
     * Bundle keys for the chosen units and the initial value; onSaveInstanceState writes them and
     * restoreState reads them back.
     */
    private static final String SOURCE_UNIT_KEY = "KEY_SOURCE_UNIT_INFO";
    private static final String TARGET_UNIT_KEY = "KEY_TARGET_UNIT_INFO";
    private static final String INITIAL_SOURCE_VALUE_KEY = "KEY_INITIAL_SOURCE_VALUE";
    /**
     * Codes of the units whose symbols were last written to the labels. The update methods compare
     * against them, so selecting the same unit again skips the relabelling and the favorites
     * lookup.
     */
    private String currentSourceCode = "";
    private String currentTargetCode = "";
    private Unit sourceUnit;
    private Unit targetUnit;
    /**
     * Value handed in by ConverterFragmentFactory before the fragment is attached; it survives
     * recreation through the saved bundle.
     */
    private String initialSourceValue;
    protected abstract BigDecimal convertToSource(Context context, BigDecimal source);
    /**
     * Built in setupFragments. Both selection callbacks read the keypad's controller through it,
     * so they must not run before onViewCreated has reached setupFragments.
     */
    private ConverterDelegate keypadController;
    /**
     * Unit codes from a shortcut or other caller, or null when none was given. When set, each
     * takes priority over stored preferences and restored state in loadSourceUnit and
     * loadTargetUnit.
     */
    private String initialSourceUnitCode;
    private String initialTargetUnitCode;
    public void setInitialTargetUnitCode(String stateValue) {
        this.initialTargetUnitCode = stateValue;
    }

    /**
     * Get text view and assign value
     *
     * @param textViewId - id
     * @param value      - value
     */
    private void setTextViewText(int textViewId, String value) {
        // Any failure while finding or setting the label is swallowed, such as the id resolving to
        // a view that is not a TextView, so a missing label never interrupts a unit change.
        try {
            TextView view = findChildView(textViewId);
            if (view != null) {
                view.setText(value);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Called from BaseConverterFragment.onViewCreated. The parent restores the category first,
        // then the units come from the bundle; loadUnits can still replace them with explicit
        // codes or stored preferences.
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            targetUnit = (Unit) savedInstanceState.getSerializable(TARGET_UNIT_KEY);
            sourceUnit = (Unit) savedInstanceState.getSerializable(SOURCE_UNIT_KEY);
            // The current field is the fallback, so a value set by the factory is kept when the
            // bundle has no entry for it.
            initialSourceValue = savedInstanceState.getString(INITIAL_SOURCE_VALUE_KEY, initialSourceValue);
        }
    }

    private void setupFragments() {
        // An existing display fragment found by its tag, as after recreation, is reused; otherwise
        // a fresh one is made.
        UnitConverterDisplayFragment displayFragment = (UnitConverterDisplayFragment) getChildFragmentManager()
                .findFragmentByTag(UnitConverterDisplayFragment.TAG);
        if (displayFragment == null) {
            displayFragment = UnitConverterDisplayFragment.setupButtons();
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_display, displayFragment, UnitConverterDisplayFragment.TAG)
                .commit();

        // A new keypad is created on every call and set to unit converter mode before it replaces
        // whatever is in the keyboard container.
        FullKeyboardFragment keypad = FullKeyboardFragment.newInstance(true);
        keypad.setMode(ModeRegistry.UNIT_CONVERTER);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_keyboard, keypad,
                        "SimpleKeyboardFragment")
                .commit();

        // Make the keyboard controller
        keypadController = new ConverterDelegate((android.support.v7.app.AppCompatActivity) getActivity(), displayFragment, keypad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.jcfxgsqcdhihfybmftkpeogstuizvd_gvko_kjuqqgytusexleyig,
                container, false);
    }

    public void setInitialSourceValue(String stateValue) {
        this.initialSourceValue = stateValue;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters. super resolves the category that loadUnits and the spinner adapters need.
        // setupFragments must come before anything that reaches keypadController. The spinners
        // must be found and given adapters, and the units loaded, before the refresh calls select
        // each unit's position.
        super.onViewCreated(view, savedInstanceState);
        setupFragments();
        initViews(view);
        setupSpinners(view);
        loadUnits(category);
        refreshSourceSpinner();
        refreshTargetSpinner();
    }

    private void setupSpinners(View view) {
        setupSpinner(view, R.id.from_units_spinner, Side.SOURCE);
        setupSpinner(view, R.id.to_units_spinner, Side.TARGET);
    }

    private boolean hasSourceChanged() {
        // Compares against the last displayed code; sourceUnit must not be null here.
        return !currentSourceCode.equals(sourceUnit.getCode());
    }

    protected void selectUnit(Spinner unitSpinner, Unit unit) {
        // The unit's own position is used as the spinner index, so it must equal its index in the
        // category's unit list that backs the adapter; true animates the move.
        unitSpinner.setSelection(unit.getPosition(), true);
    }

    /**
     * Load default sourceUnit and load from pref
     *
     * @param category - category
     */
    protected void loadSourceUnit(Category category) {
        String unitCode = null;
        // An explicit code wins. Otherwise the stored preference is used, and if nothing is stored
        // the unit restored from the bundle stays. If any path leaves the unit null, such as an
        // unknown code or nothing stored or restored, the category's first unit is used.
        if (initialSourceUnitCode != null) {
            unitCode = initialSourceUnitCode;
            setSourceUnit(category.findUnit(unitCode));

        } else {
            //load from last session
            if (getContext() != null) {
                unitCode = PreferenceUtils.getStringPref(getContext(), getSourceUnitPrefKey());
            }
            if (unitCode != null) {
                setSourceUnit(category.findUnit(unitCode));
            }
        }
        if (getSourceUnit() == null) { //load default Source unit
            setSourceUnit(category.getUnits().get(0));
        }
    }

    @Override
    public void onSourceUnitSelected(Unit selectedUnit) {
        // Stores the choice and relabels. The unit is then forwarded to the keypad's controller
        // when that controller is a ConversionFragment, so the keypad converts from the same unit.
        sourceUnit = selectedUnit;
        updateSourceDisplay();

        // Notify the keyboard controller as well
        KeyboardController kc = keypadController.getViewHolder().getKeyboardController();
        if (kc instanceof ConversionFragment) {
            ((ConversionFragment) kc).setFromCurrency(selectedUnit);
        }
    }

    /**
     * Reset Spinner to current SourceUnit
     */
    protected void refreshSourceSpinner() {
        selectUnit(sourceSpinner, sourceUnit);
    }

    public void updateTargetDisplay() {
        // Without a context the symbol label is skipped, but the cached code still advances, so a
        // later call with the same unit will not retry the label.
        if (hasTargetChanged()) {
            final Context context = getContext();
            if (context != null) {
                setTextViewText(R.id.txt_target_symbol, targetUnit.getSymbolFor(context));
            }
            currentTargetCode = targetUnit.getCode();
            //update menu favorites
            boolean isFavorite = settings.isFavorite(getCategoryCode(), getSourceUnit().getCode(),
                    getTargetUnit().getCode());
            // Update the menu item for favorites
            ConverterActivity activity = (ConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuController().updateFavoriteTitle(isFavorite);
            }
        }
    }

    private boolean hasTargetChanged() {
        return !currentTargetCode.equals(targetUnit.getCode());
    }

    protected void refreshTargetSpinner() {
        selectUnit(targetSpinner, targetUnit);
    }

    public void swapUnits() {
        // Only the fields are swapped and both spinners moved; this method does not touch the
        // labels, the favorites title or the keypad controller.
        Unit copyFrom = sourceUnit;
        sourceUnit = targetUnit;
        targetUnit = copyFrom;

        refreshSourceSpinner();
        refreshTargetSpinner();
    }

    public void updateSourceDisplay() {
        if (hasSourceChanged()) {
            final Context context = getContext();
            if (context != null) {
                setTextViewText(R.id.txt_src_symbol, sourceUnit.getSymbolFor(context));
            }
            currentSourceCode = sourceUnit.getCode();
            boolean isFavorite = settings.isFavorite(getCategoryCode(), getSourceUnit().getCode(),
                    getTargetUnit().getCode());
            // Update the menu item for favorites
            ConverterActivity activity = (ConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuController().updateFavoriteTitle(isFavorite);
            }
        }
    }

    protected abstract BigDecimal convertToTarget(Context context, BigDecimal source);

    private void setupSpinner(View baseView, int spinnerId, Side role) {
        // Each spinner gets an adapter over the category's units and a selection listener, both
        // tagged with the side so each reports for its own unit.
        Spinner spinner = (Spinner) baseView.findViewById(spinnerId);
        spinner.setAdapter(new UnitSpinnerAdapter(getContext(), getCategory(), this, role));
        spinner.setOnItemSelectedListener(new CurrencySelectionListener(this, role));
    }

    /**
     * load default value
     *
     * @param baseCategory - category
     */
    protected void loadTargetUnit(Category baseCategory) {
        // An explicit code wins. Otherwise the stored preference is used, and if nothing is stored
        // the unit whose code equals the category's icon name. If none of these applies, the unit
        // restored from the bundle stays.
        String unitCode = null;
        if (initialTargetUnitCode != null) {
            unitCode = initialTargetUnitCode;
            this.targetUnit = baseCategory.findUnit(unitCode);
        } else {
            //loadTargetUnit from last session
            Context context = getContext();
            if (context != null) {
                unitCode = PreferenceUtils.getStringPref(context, getTargetUnitKey());
            }
            if (unitCode == null) {
                if (baseCategory.getIconName() != null) {
                    unitCode = baseCategory.getIconName();
                    this.targetUnit = baseCategory.findUnit(unitCode);
                }
            } else {
                this.targetUnit = baseCategory.findUnit(unitCode);
            }
        }

        // Still null gives the second unit, or the first for a one-unit category; for example,
        // units [m, km, cm] with nothing stored or passed in give source m and target km.
        if (targetUnit != null) return;

        //load default data
        targetUnit = baseCategory.getUnits().size() > 1 ? baseCategory.getUnits().get(1) : baseCategory.getUnits().get(0);

    }

    @Override
    public void onTargetUnitSelected(Unit selectedTargetUnit) {
        targetUnit = selectedTargetUnit;
        updateTargetDisplay();

        // Notify the keyboard controller as well
        KeyboardController kc = keypadController.getViewHolder().getKeyboardController();
        if (kc instanceof ConversionFragment) {
            ((ConversionFragment) kc).setToCurrency(selectedTargetUnit);
        }
    }

    /**
     * Load from last session, or load source and target unit when receive intent
     *
     * @param category - current category
     */
    protected void loadUnits(Category category) {
        // With no units nothing is picked, so both units stay as restored or null.
        if (category.getUnits().size() == 0) return;

        loadSourceUnit(category);
        loadTargetUnit(category);
        restoreInitialSource();
    }

    private void restoreInitialSource() {
        if (!StringUtils.isBlank(initialSourceValue)) {
            // An initial value was given
        } else if (initialSourceUnitCode != null || initialTargetUnitCode != null) {
            // Don't restore the default amount
        } else {
            // Read the saved default amount
            String defVal = PreferenceUtils.getStringPref(getContext(), getSourceValueKey());
        }
    }

    private String getSourceUnitPrefKey() {
        // Per-category key: a category code length gives uc.sourceUnit.length, written in onPause
        // and read in loadSourceUnit.
        return "uc.sourceUnit." + category.getCode();
    }

    private String getSourceValueKey() {
        return "uc.sourceValue." + category.getCode();
    }

    private String getTargetUnitKey() {
        return "uc.targetUnit." + category.getCode();
    }

    protected Unit getDefaultUnit() {
        return getCategory().getUnits().get(0);
    }

    public void setSourceUnit(Unit sourceUnit) {
        this.sourceUnit = sourceUnit;
    }

    protected void initViews(View view) {
        sourceSpinner = (Spinner) view.findViewById(R.id.from_units_spinner);
        targetSpinner = (Spinner) view.findViewById(R.id.to_units_spinner);

        // Found through findChildView, which searches the root view kept by the base class once
        // onViewCreated has stored it.
        final View swapUnitButton = findChildView(R.id.btn_swap_unit);
        swapUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapUnits();
            }
        });
    }

    public void setTargetUnit(Unit targetUnit) {
        this.targetUnit = targetUnit;
    }

    public void setInitialSourceUnitCode(String stateValue) {
        this.initialSourceUnitCode = stateValue;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The units are stored by serialization next to the base class's category, so restoreState
        // can rebuild them after recreation.
        outState.putSerializable(SOURCE_UNIT_KEY, sourceUnit);
        outState.putSerializable(TARGET_UNIT_KEY, targetUnit);
        outState.putString(INITIAL_SOURCE_VALUE_KEY, initialSourceValue);
    }

    @Override
    public Unit getSourceUnit() {
        return sourceUnit;
    }

    @Override
    public Unit getTargetUnit() {
        return targetUnit;
    }

    @Override
    public void onPause() {
        if (getContext() != null) {
            // Stores both codes under per-category keys so the next visit to this category starts
            // with the same pair; skipped when detached. Both units must be set by this point.
            PreferenceUtils.putStringPref(getContext(), getSourceUnitPrefKey(), sourceUnit.getCode());
            PreferenceUtils.putStringPref(getContext(), getTargetUnitKey(), targetUnit.getCode());
        }
        super.onPause();
    }
}
