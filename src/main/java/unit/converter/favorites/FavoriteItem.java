/*
 * Value object for one favorite conversion, identified by a category code plus source and target
 * unit codes. equals and hashCode compare exactly those three strings, with two nulls counting as
 * equal, so list lookups in the favorites store match items by content. The reader field plays no
 * part in equality.
 */
package unit.converter.favorites;

import java.io.InputStreamReader;
import java.io.Serializable;

public class FavoriteItem implements Serializable, Cloneable {

    private String categoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;

    private InputStreamReader reader;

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

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    /**
     * Null-safe comparison, field by field. Because the check uses instanceof, an instance of a
     * subclass can compare equal to a plain FavoriteItem.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteItem)) return false;

        FavoriteItem that = (FavoriteItem) o;

        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null)
            return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null)
            return false;
        return !(getTargetUnitCode() != null ? !getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() != null);

    }

    /**
     * Folds the three codes together with multiplier 31, and a null code counts as 0. For example,
     * an item with all three codes null hashes to 0, and equal items always hash alike, as equals
     * requires.
     */
    @Override
    public int hashCode() {
        int result = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }
}
