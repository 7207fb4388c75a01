/*
 * Callback that receives a HistoryEntity through onHistoryChanged.
 */
package app.history;

public interface HistoryListener {

    void onHistoryChanged(HistoryEntity entity);
}
