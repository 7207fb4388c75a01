package com.soltavik.common.ui;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import app.ads.AdsSupportActivity;
import app.billing.IabResult;

import com.android.vending.billing.InAppBillingService;
import com.soltavik.calc.casio.v2.BuildConfig;
import com.soltavik.calc.casio.v2.R;

/**
 * Base of every screen: the toolbar and the upgrade to premium.
 */
public abstract class CommonActivity extends AdsSupportActivity {

    protected Toolbar toolbar;

    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Called once a screen has set up its content.
     */
    protected void onContentReady() {
    }

    public void goPremium() {
        startUpgrade();
    }

    /**
     * Asks the store for the premium item and hands its answer to onUpgradeResult.
     */
    public void startUpgrade() {
        IabResult result = new IabResult(InAppBillingService.purchase(this, BuildConfig.PREMIUM_SKU), null);
        onUpgradeResult(result.isSuccess() && InAppBillingService.isPurchased(this, BuildConfig.PREMIUM_SKU));
    }

    public void onUpgradeResult(boolean success) {
    }
}
