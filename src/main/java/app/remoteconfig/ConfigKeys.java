/*
 * Names the config keys as string constants, grouped into app-state flags, unit IDs per ad
 * network, and feature switches. LocalConfigStore writes defaults for most of these keys and
 * AdsConfigAdapter reads several of them, but both spell most keys as literals rather than through
 * these constants, so each constant and its matching literal must be kept equal by hand.
 */
package app.remoteconfig;

import java.io.PrintStream;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

 public  class ConfigKeys
 {
     /**
      * LocalConfigStore stores false for this key, and AdsConfigAdapter reads it through
      * isEnabled.
      */
     public static final String IS_APP_SUSPENDED = "casio_is_app_suspended";
     public static final String NEW_PACKAGE = "casio_new_package";
     public static final String SALE_OFF = "casio_sale_off";
     public static final String ADS_NETWORK = "casio_ads_network";
     public static final String IS_SHOW_BANNER = "casio_is_show_banner";
     public static final String SHOW_ADS_ON_EXIT = "casio_show_ads_on_exit";
     public static final String SHOW_ADS_ON_START = "casio_show_ads_on_start";
     
     public static final String FB_BANNER_UNIT_ID = "casio_fb_unit_id_banner";
     public static final String FB_BIG_BANNER_UNIT_ID = "casio_fb_unit_id_big_banner";
     public static final String FB_FULL_SCREEN_UNIT_ID = "casio_fb_unit_id_full_screen";
     public static final String FB_NATIVE_UNIT_ID = "casio_fb_unit_id_native";
     public static final String FB_REWARD_UNIT_ID = "casio_fb_unit_id_reward";
     
     public static final String ADMOB_BANNER_UNIT_ID = "casio_admob_unit_id_banner";
     public static final String ADMOB_BIG_BANNER_UNIT_ID = "casio_admob_unit_id_big_banner";
     public static final String ADMOB_NATIVE_UNIT_ID = "casio_admob_unit_id_native";
     public static final String ADMOB_FULLSCREEN_UNIT_ID = "casio_admob_unit_id_fullscreen";
     public static final String ADMOB_REWARD_UNIT_ID = "casio_admob_unit_id_reward";

     public static final String ENABLE_GRAPH = "casio_enable_graph";
     public static final String SHOW_BANNER_TOP_DISPLAY = "casio_show_banner_top_display";

     /**
      * LocalConfigStore seeds ENCODED_KEY_ONE with false and ENCODED_KEY_TWO with a text value
      * through these constants; the three are distinct keys, with TWO a prefix of the other two.
      */
     public static final String ENCODED_KEY_ONE = "zzzaabbaawwsawssadsab";
     public static final String ENCODED_KEY_TWO = "zzzaabbaawwsawssadsa";
     public static final String ENCODED_KEY_THREE = "zzzaabbaawwsawssadsas";
     
    protected ByteBuffer buffer;

    /**
     * Both accessors return null, so callers must check the result before use.
     */
    protected RoundingMode getRoundingMode() {
        return null;
    }

    public PrintStream getPrintStream() {
        return null;
    }
}
