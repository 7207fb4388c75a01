/*
 * Callback that receives the Unit behind a clicked search result row.
 */
package app.search;

import app.model.Unit;

public interface SelectionListener {
    public void onItemSelected(Unit selectedUnit);
}
