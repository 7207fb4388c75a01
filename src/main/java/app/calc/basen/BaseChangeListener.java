/*
 * Callback for a switch between number formats, given the old and the new one.
 */
package app.calc.basen;

import calc.ops.FormatMode;

public interface BaseChangeListener {
    boolean onBaseChanged(FormatMode oldBase, FormatMode newBase);
}
