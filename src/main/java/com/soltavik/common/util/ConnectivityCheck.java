package com.soltavik.common.util;

import android.content.Context;

import com.android.vending.billing.InAppBillingService;
import com.soltavik.calc.casio.v2.BuildConfig;

/**
 * Whether the user is premium: the purchase state of the premium item in the store.
 */
public class ConnectivityCheck {

    public static boolean isPremium(Context context) {
        return InAppBillingService.isPurchased(context, BuildConfig.PREMIUM_SKU);
    }
}
