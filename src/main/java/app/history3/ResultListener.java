/*
 * Callback for receiving either a scan result or an error.
 */
package app.history3;

import app.scan.result.ScanResult;

public interface ResultListener {
    void onResult(ScanResult scanResult);

    void onError(Exception e);
}
