// Stand-in for Google Play's in-app billing service: no store can be had here. Every purchase
// answers unpaid (response 1, user canceled) and no item is owned; only a test's own call to
// setPurchased may record a purchase.
package com.android.vending.billing;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class InAppBillingService {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static final Set<String> owned = new HashSet<>();

    public static boolean isPurchased(Context context, String sku) {
        return owned.contains(sku);
    }

    public static int purchase(Context context, String sku) {
        return BILLING_RESPONSE_RESULT_USER_CANCELED;
    }

    public static void setPurchased(String sku, boolean purchased) {
        if (purchased) owned.add(sku); else owned.remove(sku);
    }
}
