/*
 * Holds the settings one evaluation runs with: angle unit, symbolic or decimal calculation, output
 * and complex-output modes, variables to keep as symbols, engine choice, precision and several
 * flags. Each instance starts from the fixed defaults in the private constructor. It is then
 * filled through setters, copied from another config, or read from stored settings in
 * fromSettings. Most setters return this for chaining, but some return void. Copies made by
 * copy(), clone() or the copy constructor each get their own kept-variable set, so a caller such
 * as BaseEvaluator can add names to a copy without changing the original.
 */
package math.config;

import android.content.Context;
import android.support.v4.util.ArraySet;

import app.stat.model.StatMode;
import app.matrix2.ExprList;
import serial.TokenSerializer;
import calc.ops.OperatorTable;
import app.settings3.SettingsStore;
import calc.engine.config.NumberMode;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

/**
 * 数学表达式求值配置类 —— 控制求值时使用的角度单位、计算方式、输出格式、
 * 精度、计算引擎等参数
 */
public class EvaluateConfig implements TokenSerializer, Serializable, Cloneable {

    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON  = 1;

    // ===== 基本设置 =====
    /** 角度单位 */
    private AngleUnit angleUnit;
    /** 计算类型：符号 或 小数 */
    private CalculateType calculateType;
    /** 输出格式 */
    private AngleMode outputFormat;
    /** 复数输出方式 */
    private AngleMode complexOutput;

    // ===== 高级设置 =====
    /** 复数模式 */
    private boolean complexMode;
    /** 需要保留的变量 */
    private ArraySet<String> keptVariables;
    /** 保留所有变量 */
    private boolean keepAllVariables;
    /**
     * Null by default; fromSettings fills it from the stored bit size, and copy() hands the same
     * reference to the copy.
     */
    private OperatorTable.BitWidth substitutions;
    /**
     * Default true; fromSettings sets it from the stored table-use flag.
     */
    private boolean simplify;
    /**
     * Defaults to StatMode.SINGLE_VAR, and fromSettings leaves that default in place.
     */
    private StatMode variableMode;
    /**
     * Default true; fromSettings takes it from the statistics frequency setting.
     */
    private boolean cacheEnabled;
    /** 使用哪个计算引擎 */
    private Engine engine;
    /** 是否自动检测度分秒计算 */
    private boolean expandResult;
    /**
     * Default true; fromSettings takes it from the implicit-multiplication setting.
     */
    private boolean roundResult;
    /** 计算精度 */
    @Precision
    private int precision;

    /**
     * 默认构造：使用计算默认值
     */
    private EvaluateConfig() {
        // The set is created first, so keepVariables in the copy constructor has a set to add
        // into.
        keptVariables = new ArraySet<>();
        angleUnit     = AngleUnit.RADIAN;
        calculateType = CalculateType.SYMBOLIC;
        outputFormat  = AngleMode.NORMAL;
        complexOutput = AngleMode.COMPLEX;
        complexMode   = false;
        keepAllVariables = false;
        // The engine is not assigned here, so createDefault() and a copy of a null config leave it
        // null until fromSettings or setEngine sets it.
        substitutions = null;
        simplify      = true;
        variableMode  = StatMode.SINGLE_VAR;
        cacheEnabled  = true;
        expandResult  = true;
        roundResult   = true;
        precision     = 1;
    }

    /** 复制另一个配置的全部设置；传入 null 时保留默认值 */
    public EvaluateConfig(EvaluateConfig other) {
        // this() runs first, so a null argument yields a config that holds the defaults.
        this();
        if (other == null) {
            return;
        }
        setAngleUnit(other.getAngleUnit());
        setCalculateType(other.getCalculateType());
        setOutputFormat(other.outputFormat);
        setComplexOutput(other.complexOutput);
        setComplexMode(other.complexMode);
        // Adds the other config's names into this instance's own set, so the two configs never
        // share one set.
        keepVariables(other.keptVariables);
        setKeepAllVariables(other.keepAllVariables);
        setSubstitutions(other.substitutions);
        setSimplify(other.simplify);
        setVariableMode(other.variableMode);
        setCacheEnabled(other.cacheEnabled);
        setEngine(other.engine);
        setExpandResult(other.expandResult);
        setRoundResult(other.roundResult);
        setPrecision(other.precision);
    }

    public static EvaluateConfig createDefault() {
        return new EvaluateConfig();
    }

    /** 从设置获取计算配置 */
    public static EvaluateConfig fromContext(Context context) {
        // Creates a new SettingsStore from the context on each call.
        return fromSettings(SettingsStore.create(context));
    }

    public static EvaluateConfig copyOf(EvaluateConfig config) {
        // A null argument gives the defaults instead of a NullPointerException.
        return (config != null) ? config.copy() : EvaluateConfig.createDefault();
    }

    private static EvaluateConfig fromSettings(SettingsStore settings) {
        EvaluateConfig config = createDefault();
        config.setAngleUnit(settings.getAngleUnit());
        // Fraction mode maps to SYMBOLIC, and anything else maps to DECIMAL.
        config.setCalculateType(settings.isFractionMode() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL);
        config.setComplexOutput(settings.getComplexOutputMode());
        config.setSubstitutions(settings.getBitSize());
        config.setSimplify(settings.isTableUseGx());
        // The engine is always SYMJA here. Output format, complex mode, variable mode, precision
        // and the kept variables keep their defaults.
        config.setEngine(Engine.SYMJA);
        config.setCacheEnabled(settings.isStatFrequency());
        config.setExpandResult(settings.isAutoDetectDms());
        config.setRoundResult(settings.isImplicitMultiplication());
        // The percent calculation type has no field here; it is read where percent is used.
        return config;
    }

    // ===== 链式 Setter 组 =====

    public EvaluateConfig setVariableMode(StatMode mode) { variableMode = mode; return this; }
    public EvaluateConfig setExpandResult(boolean expand) { expandResult = expand; return this; }
    /**
     * From here through setCacheEnabled the setters return void, so they cannot be chained.
     */
    public void setRoundResult(boolean round) { roundResult = round; }
    public void setPrecision(@Precision int prec) { precision = prec; }
    public void setEngine(Engine eng) { engine = eng; }
    public void setSubstitutions(OperatorTable.BitWidth subst) { substitutions = subst; }
    public void setSimplify(boolean simp) { simplify = simp; }
    public void setCacheEnabled(boolean cache) { cacheEnabled = cache; }
    public EvaluateConfig setComplexMode(boolean complex) { complexMode = complex; return this; }
    public EvaluateConfig setKeepAllVariables(boolean keepAll) { keepAllVariables = keepAll; return this; }
    public EvaluateConfig setOutputFormat(AngleMode mode) { outputFormat = mode; return this; }
    public EvaluateConfig setAngleUnit(AngleUnit unit) { angleUnit = unit; return this; }
    public EvaluateConfig setCalculateType(CalculateType type) { calculateType = type; return this; }
    public EvaluateConfig setComplexOutput(AngleMode output) { complexOutput = output; return this; }
    /**
     * Only NumberMode.COMPLEX turns complex mode on; any other value, null included, turns it off.
     */
    public EvaluateConfig setNumberMode(NumberMode mode) { complexMode = mode == NumberMode.COMPLEX; return this; }
    /**
     * Passing false leaves the calculation type as it was; it never switches back to SYMBOLIC.
     */
    public EvaluateConfig setApproximate(boolean approximate) { if (approximate) calculateType = CalculateType.DECIMAL; return this; }

    // ===== Getter 组 =====
    public StatMode getVariableMode() { return variableMode; }
    public boolean getExpandResult() { return expandResult; }
    public boolean getRoundResult() { return roundResult; }
    @Precision public int getPrecision() { return precision; }
    public Engine getEngine() { return engine; }
    public OperatorTable.BitWidth getSubstitutions() { return substitutions; }
    public boolean getSimplify() { return simplify; }
    public boolean getCacheEnabled() { return cacheEnabled; }
    public boolean getComplexMode() { return complexMode; }
    public boolean getKeepAllVariables() { return keepAllVariables; }
    public AngleMode getOutputFormat() { return outputFormat; }
    public AngleUnit getAngleUnit() { return angleUnit; }
    public CalculateType getCalculateType() { return calculateType; }
    public AngleMode getComplexOutput() { return complexOutput; }

    // ===== 变量保留管理 =====

    /** 保留指定名称的变量 */
    public EvaluateConfig keepVariables(Set<String> names) {
        // Adds to the names already kept rather than replacing them, and the set ignores
        // duplicates.
        keptVariables.addAll(names);
        return this;
    }

    /** 保留指定名称的变量 */
    public EvaluateConfig keepVariables(String... names) {
        keptVariables.addAll(Arrays.asList(names));
        return this;
    }

    /** 清除所有保留变量 */
    public EvaluateConfig clearKeptVariables() {
        // keepAllVariables is not reset here, so isVariableKept can still return true afterwards.
        keptVariables.clear();
        return this;
    }

    /** 判断指定名称的变量是否被保留 */
    public boolean isVariableKept(String name) {
        // keepAllVariables wins over the set: with it on, any name, null included, counts as kept.
        return keepAllVariables || keptVariables.contains(name);
    }

    // ===== 序列化 =====

    /** TokenSerializer 接口占位实现 */
    @Override public void serialize(ExprList exprList, JSONObject json) {}
    @Override public void deserialize(JSONObject json) {}
    /**
     * Delegates to copy(), so the clone gets its own kept-variable set.
     */
    @Override public Object clone() { return copy(); }

    @Override
    public String toString() {
        // Only the first seven settings appear; the engine, precision and the flags after
        // keepAllVariables are left out.
        return "EvaluateConfig{"
                + "mAngleUnit=" + angleUnit
                + ", mCalculateType=" + calculateType
                + ", mOutputFormatType=" + outputFormat
                + ", mComplexOutputType=" + complexOutput
                + ", mComplexMode=" + complexMode
                + ", mVariablesToBeKept=" + keptVariables
                + ", keepAllVariable=" + keepAllVariables
                + '}';
    }

    /** 创建当前配置的副本，保留变量集合单独复制 */
    public EvaluateConfig copy() {
        try {
            EvaluateConfig copy = (EvaluateConfig) super.clone();
            // super.clone() copies every field as is, and only this set is replaced. BaseEvaluator
            // can therefore add names to the copy without touching this config.
            copy.keptVariables = new ArraySet<>(keptVariables);
            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Falls back to the defaults instead of passing the exception on.
            return createDefault();
        }
    }

    // ===== 枚举定义 =====

    /** 计算引擎 */
    public enum Engine {
        /**
         * fromSettings always picks SYMJA.
         */
        SYMJA,
        JSX
    }

    /** 精度 */
    public @interface Precision {}
}
