package com.soltavik.calc.casio.v2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.soltavik.calc.casio.v2";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ncalcv2";
    public static final int VERSION_CODE = 905;
    public static final String VERSION_NAME = "3.6.2-beta-build-24-10-2018-02-release";
    public static final String AD_UNIT_ID_1 = "YOUR_AD_UNIT_ID_1";
    public static final String AD_UNIT_ID_2 = "YOUR_AD_UNIT_ID_2";
    public static final String AD_UNIT_ID_3 = "YOUR_AD_UNIT_ID_3";
    public static final String AD_UNIT_ID_4 = "YOUR_AD_UNIT_ID_4";
    public static final String EXTRA_1 = "null";
    public static final String LICENSE_KEY = "YOUR_LICENSE_PUBLIC_KEY";
    public static final String EXTRA_2 = "null";
    public static final String EXTRA_3 = "null";
    public static final String EXTRA_4 = "null";
    public static final String EXTRA_5 = "null";
    public static final String EXTRA_6 = "null";
    public static final String PREMIUM_SKU = "casio_premium";
}
