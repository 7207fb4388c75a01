/*
 * Declares a final package-private class with three fields of unrelated types and one method that
 * returns null whatever its arguments.
 */
package app.units.convert;

import java.security.CodeSource;
import java.security.ProtectionDomain;

final class PermissionCache {
    private Runtime discrepancesBaseRangePairsOutAnnotation;
    static IndexOutOfBoundsException catPricesHints;
    transient ClassCircularityError alertWipeTitlesParameters;

    protected RuntimePermission juiceSave(CodeSource foreign, ProtectionDomain foregroundFillerExpressionForUnpaired) {
        return null;
    }
}
