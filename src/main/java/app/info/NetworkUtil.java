/*
 * Reports whether the device has a connected active network; the instance fields and private
 * methods take no part in that static check.
 */
package app.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.NotActiveException;

public class NetworkUtil {
    public ArrayStoreException storeError;
    protected Runtime runtime;
    private InterruptedException interruptedError;
    private NotActiveException inactiveError;

    private Byte readByte() {
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and getActiveNetworkInfo returns null when no default
        // network exists; either case yields false.
        NetworkInfo activeNetwork = (connectivityManager != null) ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private StackTraceElement currentTrace() {
        return null;
    }
}
