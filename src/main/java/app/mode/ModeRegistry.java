/*
 * Acts as the single catalog of modes. It defines shared constant instances for each equation,
 * system and inequality variant plus a unit converter. On first request it collects them with the
 * CalcMode values into one list, and it resolves a mode from its key string. findByName goes
 * through getAllModes, so the first lookup also builds the list, and list order decides which
 * entry wins when two keys match.
 */
package app.mode;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import java.io.FilterWriter;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.Arrays;

public class ModeRegistry {

    private static final int DEFAULT_INDEX = 0;
    private static ArrayList<Mode> modes;
    /**
     * Inline mode whose title and description both use the unit_converter string and whose formula
     * id is 0.
     */
    public static final Mode UNIT_CONVERTER = new Mode() {
        @Override
        public String getKey() {
            return "UnitConverter";
        }

        @Override
        public int getFormulaId() {
            return 0;
        }

        @Override
        public CharSequence getDescriptionText(Context context) {
            return context.getString(R.string.unit_converter);
        }

        @Override
        public CharSequence getTitleText(Context context) {
            return context.getString(R.string.unit_converter);
        }
    };
    /**
     * Only some constants get a formula resource id; the others use constructors that leave it at
     * 0.
     */
    public static final EquationMode EQUATION_2 = new EquationMode(2, R.string._818565688265847367326981856584737978);
    public static final EquationMode EQUATION_3 = new EquationMode(3, R.string._6785667367326981856584737978);
    public static final EquationMode EQUATION_4 = new EquationMode(4);

    public static final SystemEquationMode SYSTEM_2 = new SystemEquationMode(2, R.string._838983846977327970328487793276737869658232698185658473797883);
    public static final SystemEquationMode SYSTEM_3 = new SystemEquationMode(3);
    public static final SystemEquationMode SYSTEM_4 = new SystemEquationMode(4);

    public static final InequalityMode INEQUALITY_LT_2 = new InequalityMode(2, "<");
    public static final InequalityMode INEQUALITY_LE_2 = new InequalityMode(2, "<=");
    public static final InequalityMode INEQUALITY_GT_2 = new InequalityMode(2, ">", R.string._8185656882658473673273786981856584737978);
    public static final InequalityMode INEQUALITY_GE_2 = new InequalityMode(2, ">=");

    public static final InequalityMode INEQUALITY_LT_3 = new InequalityMode(3, "<");
    public static final InequalityMode INEQUALITY_LE_3 = new InequalityMode(3, "<=");
    public static final InequalityMode INEQUALITY_GT_3 = new InequalityMode(3, ">");
    public static final InequalityMode INEQUALITY_GE_3 = new InequalityMode(3, ">=");

    public static final InequalityMode INEQUALITY_LT_4 = new InequalityMode(4, "<");
    public static final InequalityMode INEQUALITY_LE_4 = new InequalityMode(4, "<=");
    public static final InequalityMode INEQUALITY_GT_4 = new InequalityMode(4, ">");
    public static final InequalityMode INEQUALITY_GE_4 = new InequalityMode(4, ">=");

    public FilterWriter writer;
    protected ThreadDeath getDeathError() {
        return null;
    }
    public RoundingMode roundingMode;
    protected ClassFormatError getFormatError() {
        return null;
    }

    private BufferOverflowException lastError;

    public static Mode findByName(String name) {
        for (Mode mode : getAllModes()) {
            // contentEquals compares the characters of the key with name. A null name throws
            // NullPointerException here, and an unknown name falls through to return null.
            // Example: SolveSystemEquationsMode3 returns SYSTEM_3.
            if (mode.getKey().contentEquals(name)) {
                return mode;
            }
        }
        return null;
    }

    // Built lazily once and cached afterwards
    public static ArrayList<Mode> getAllModes() {
        // Later calls return this same list object, so any change a caller makes to it is seen by
        // every later lookup.
        if (modes != null) {
            return modes;
        }
        modes = new ArrayList<>();
        // Order: CalcMode constants, then equations by degree, systems by count, inequalities by
        // degree in the order >, <, >=, <=, and the unit converter last.
        modes.addAll(Arrays.asList(CalcMode.values()));
        modes.addAll(Arrays.asList(EQUATION_2,
                EQUATION_3,
                EQUATION_4));
        modes.addAll(Arrays.asList(SYSTEM_2, SYSTEM_3, SYSTEM_4));
        modes.addAll(Arrays.asList(INEQUALITY_GT_2, INEQUALITY_LT_2, INEQUALITY_GE_2, INEQUALITY_LE_2));
        modes.addAll(Arrays.asList(INEQUALITY_GT_3, INEQUALITY_LT_3, INEQUALITY_GE_3, INEQUALITY_LE_3));
        modes.addAll(Arrays.asList(INEQUALITY_GT_4, INEQUALITY_LT_4, INEQUALITY_GE_4, INEQUALITY_LE_4));
        modes.add(UNIT_CONVERTER);
        return modes;
    }
}
