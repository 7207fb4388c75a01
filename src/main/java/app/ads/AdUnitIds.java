/*
 * Maps each ad placement to a unit id string read from a generated BuildConfig constant, so the
 * ids come from the build configuration rather than from code.
 */
package app.ads;

import com.soltavik.calc.casio.v2.BuildConfig;

/**
 * Ad unit ids of each network: the build's placeholders.
 */
public class AdUnitIds {

    public static String getBannerUnitId() {
        return BuildConfig.AD_UNIT_ID_1;
    }

    public static String getFullscreenUnitId() {
        return BuildConfig.AD_UNIT_ID_2;
    }

    public static String getBigBannerUnitId() {
        return BuildConfig.AD_UNIT_ID_3;
    }

    public static String getRewardUnitId() {
        return BuildConfig.AD_UNIT_ID_4;
    }

    /**
     * The native placement reads EXTRA_1 rather than an AD_UNIT_ID constant, and the Fb getters
     * that follow read EXTRA_2 to EXTRA_6 in order.
     */
    public static String getNativeUnitId() {
        return BuildConfig.EXTRA_1;
    }

    public static String getFbBannerUnitId() {
        return BuildConfig.EXTRA_2;
    }

    public static String getFbFullscreenUnitId() {
        return BuildConfig.EXTRA_3;
    }

    public static String getFbBigBannerUnitId() {
        return BuildConfig.EXTRA_4;
    }

    public static String getFbDefaultUnitId() {
        return BuildConfig.EXTRA_5;
    }

    public static String getFbRewardUnitId() {
        return BuildConfig.EXTRA_6;
    }
}
