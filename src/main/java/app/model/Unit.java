/*
 * Describes one unit within a category: code, resource IDs for name and symbol, a conversion
 * factor kept as text, sort positions and a historical flag. loadName and loadSymbol read the name
 * and symbol from Android string resources on first use and cache them in their fields.
 * getUnitOfMeasure creates a UnitDefinition from unitClass by reflection on first use and gives it
 * the parsed factor. equals and hashCode use every field, including these cached values and the
 * owning category.
 */
package app.model;

import android.content.Context;

import app.core3.UnitDefinition;
import app.unit.sort.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Einheit für konvertierten Wert
 *
 */
public class Unit implements Serializable, Cloneable {

    private Category category;
    private Class<? extends UnitDefinition> unitClass;
    private int logicalOrder;
    private String code;
    private String factor;
    private boolean historicalUnit = false;
    private String name;
    private int position;
    private int nameId;
    private UnitDefinition unitOfMeasure = null;

    /**
     * Private. getUnitOfMeasure is its only caller and stores the new definition through it.
     */
    private void setUnitOfMeasure(UnitDefinition unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }


    public Unit() {
    }

    public String getFactor() {
        return factor;
    }

    /**
     * Same as loadSymbol: resolves the symbol on the first call and caches it.
     */
    public String getSymbolFor(Context context) {
        return loadSymbol(context);
    }

    public void setLogicalOrder(int logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setUnitClass(Class<? extends UnitDefinition> unitClass) {
        this.unitClass = unitClass;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setHistorical(boolean historical) {
        historicalUnit = historical;
    }

    /**
     * Returns the cached name only. It stays null until loadName or setName has run.
     */
    public String getName() {
        return name;
    }

    /**
     * On the first call it reads the string resource nameId and caches the result. If the lookup
     * throws, for example for an unknown ID, the exception message is cached as the name and the
     * lookup is not retried. If that message is null, the name stays null and the next call tries
     * again. A name set earlier by setName is returned unchanged.
     */
    public String loadName(Context context) {
        if (this.name == null) {
            try {
                this.name = context.getResources().getString(getNameId());
            } catch (Exception e) {
                this.name = e.getMessage();
            }
        }

        return this.name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the cached symbol only. It stays null until loadSymbol or setSymbol has run.
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * Unlike loadName, this does not catch a failed resource lookup. The exception reaches the
     * caller and nothing is cached.
     */
    public String loadSymbol(Context context) {
        if (symbol == null) {
            symbol = context.getResources().getString(getSymbolId());
        }
        return symbol;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Makes a shallow field-by-field copy through Object.clone, so the copy shares the same
     * Category, UnitDefinition and strings. Changing the factor on the shared definition therefore
     * affects both units. The fallback branch is not reached because Unit implements Cloneable.
     */
    public Unit copy() {
        try {
            return (Unit) super.clone();
        } catch (CloneNotSupportedException e) {
            return new Unit();
        }
    }


    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Unit)) return false;

        Unit unit = (Unit) o;

        if (getLogicalOrder() != unit.getLogicalOrder()) return false;
        if (isHistorical() != unit.isHistorical()) return false;
        if (getPosition() != unit.getPosition()) return false;
        if (getNameId() != unit.getNameId()) return false;
        if (getSymbolId() != unit.getSymbolId()) return false;
        if (getCode() != null ? !getCode().equals(unit.getCode()) : unit.getCode() != null)
            return false;
        if (getUnitClass() != null ? !getUnitClass().equals(unit.getUnitClass()) : unit.getUnitClass() != null)
            return false;
        if (getFactor() != null ? !getFactor().equals(unit.getFactor()) : unit.getFactor() != null)
            return false;
        if (getName() != null ? !getName().equals(unit.getName()) : unit.getName() != null)
            return false;
        // getUnitOfMeasure creates the definition on demand, so comparing two units can
        // instantiate unitClass for both of them. A failed instantiation leaves the definition
        // null on that side.
        if (getUnitOfMeasure() != null ? !getUnitOfMeasure().equals(unit.getUnitOfMeasure()) : unit.getUnitOfMeasure() != null)
            return false;
        if (getSymbol() != null ? !getSymbol().equals(unit.getSymbol()) : unit.getSymbol() != null)
            return false;
        // Category does not override equals, so two units are equal only if they refer to the same
        // Category object.
        return getCategory() != null ? getCategory().equals(unit.getCategory()) : unit.getCategory() == null;
    }

    public String getCode() {
        return code;
    }

    public int getLogicalOrder() {
        return logicalOrder;
    }

    public int getNameId() {
        return nameId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Combines the same fields as equals using the usual multiplier 31, so equal units get equal
     * hashes. The value changes once loadName or loadSymbol fills a cached field.
     */
    @Override
    public int hashCode() {
        int result = getCode() != null ? getCode().hashCode() : 0;
        result = 31 * result + (getUnitClass() != null ? getUnitClass().hashCode() : 0);
        result = 31 * result + getLogicalOrder();
        result = 31 * result + (getFactor() != null ? getFactor().hashCode() : 0);
        result = 31 * result + (isHistorical() ? 1 : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + getPosition();
        result = 31 * result + (getUnitOfMeasure() != null ? getUnitOfMeasure().hashCode() : 0);
        result = 31 * result + getNameId();
        result = 31 * result + getSymbolId();
        result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }

    public int getSymbolId() {
        return symbolId;
    }

    public Class<? extends UnitDefinition> getUnitClass() {
        return unitClass;
    }

    /**
     * Builds the definition only once. It calls the no-argument constructor of unitClass and, on
     * any failure including a null unitClass, leaves the field null without reporting it. It then
     * applies factor when factor is non-empty. While the result stays null, each call tries the
     * instantiation again.
     */
    public UnitDefinition getUnitOfMeasure() {
        if (this.unitOfMeasure == null) {
            try {
                setUnitOfMeasure(this.unitClass.newInstance());
            } catch (Exception e) {
                // Instanziierung fehlgeschlagen, Fehler wird ignoriert
            }
            if (this.unitOfMeasure != null && StringUtils.isNotEmpty(factor)) {
                // Trims before parsing, so " 0.3048 " becomes 0.3048. Text that is not a decimal
                // number throws NumberFormatException here, outside the try. The instance is
                // already cached by then, so later calls return it without a factor.
                BigDecimal bigDecimal = new BigDecimal(factor.trim());
                unitOfMeasure.setFactor(bigDecimal);
            }
        }

        return this.unitOfMeasure;
    }

    public boolean isHistorical() {
        return historicalUnit;
    }

    private String symbol;
    private int symbolId;


    /**
     * Prints the category through Category.toString, which shows only its code, so the output
     * stays finite.
     */
    @Override
    public String toString() {
        return "Unit{" +
                "code='" + code + '\'' +
                ", unitClass=" + unitClass +
                ", logicalOrder=" + logicalOrder +
                ", factor='" + factor + '\'' +
                ", historicalUnit=" + historicalUnit +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", unitOfMeasure=" + unitOfMeasure +
                ", nameId=" + nameId +
                ", symbolId=" + symbolId +
                ", symbol='" + symbol + '\'' +
                ", category=" + category +
                '}';
    }
}
