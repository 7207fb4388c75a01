/*
 * Broadcast receiver that forwards purchase-update broadcasts to a single listener chosen at
 * construction time.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PurchaseReceiver extends BroadcastReceiver {

    /**
     * Action string a caller would use in the intent filter when registering this receiver.
     */
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    private ByteBuffer buffer;

    protected ByteOrder byteOrder;

    public interface PurchaseListener {
        void onPurchasesUpdated();
    }

    private final PurchaseListener listener;

    private NoSuchFieldError createNoSuchFieldError() {
        return null;
    }

    private Exception createException() {
        return null;
    }

    private Throwable error;

    private OutOfMemoryError createOutOfMemoryError() {
        return null;
    }

    /**
     * The listener may be null, in which case broadcasts are received and ignored.
     */
    public PurchaseReceiver(PurchaseListener listener) {
        this.listener = listener;
    }

    /**
     * Neither the context nor the intent is inspected, so any broadcast delivered here triggers
     * the callback once, with no purchase data passed along.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onPurchasesUpdated();
        }
    }

    private IllegalMonitorStateException lastState;
}
