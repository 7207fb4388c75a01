/*
 * A history record for the unit converter. It adds four string fields to a HistoryEntry built with
 * the UNIT_CONVERTER mode: category code, source unit code, source value and target unit code.
 * Equality requires the superclass check plus matching strings, with two nulls counting as equal.
 * hashCode uses only these four strings, and toString appends the superclass text after them.
 */
package app.history;

import app.mode.ModeRegistry;
import app.history2.HistoryEntry;
import app.matrix2.ExprList;

public class HistoryEntity extends HistoryEntry {
    private String categoryCode;
    private String sourceUnitCode;
    /**
     * Held as text, so equality compares exact spelling: "1.0" and "1" are different values here.
     */
    private String sourceValue;
    private String targetUnitCode;
    private AssertionError sourceUnit;
    private AssertionError targetUnit;
    public String unitLabel;
    protected ArrayStoreException categoryCodeStore;

    /**
     * Both expression lists go to HistoryEntry with the fixed UNIT_CONVERTER mode; the four string
     * fields stay null until their setters run.
     */
    public HistoryEntity(ExprList src, ExprList dst) {
        super(src, dst, ModeRegistry.UNIT_CONVERTER);
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    public StringIndexOutOfBoundsException getDescription() {
        return null;
    }

    protected NoSuchFieldException getSymbol() {
        return null;
    }

    @Override
    public String toString() {
        return "UnitConverterHistoryEntity{" +
                "categoryCode='" + categoryCode + '\'' +
                ", sourceUnitCode='" + sourceUnitCode + '\'' +
                ", sourceValue='" + sourceValue + '\'' +
                ", targetUnitCode='" + targetUnitCode + '\'' +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses, and super.equals must hold before any field here is
        // compared.
        if (!(o instanceof HistoryEntity)) return false;
        if (!super.equals(o)) return false;

        HistoryEntity that = (HistoryEntity) o;

        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null)
            return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null)
            return false;
        if (getSourceValue() != null ? !getSourceValue().equals(that.getSourceValue()) : that.getSourceValue() != null)
            return false;
        // Each comparison is null-safe: two nulls match, a null and a non-null do not.
        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme, with a null field adding 0. For example, if only
        // categoryCode is set, with hash h, the result is h*31*31*31. Objects that are equal have
        // equal fields, so they get equal hashes even though the superclass hash is left out.
        int result = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getSourceValue() != null ? getSourceValue().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }
}
