package android.support.a;

public final class R {

    public static final class attr {
        public static final int alpha        = 2130968625;
        public static final int font         = 2130968879;
        public static final int fontProviderAuthority = 2130968881;
        public static final int fontProviderCerts = 2130968882;
        public static final int fontProviderFetchStrategy = 2130968883;
        public static final int fontProviderFetchTimeout = 2130968884;
        public static final int fontProviderPackage = 2130968885;
        public static final int fontProviderQuery = 2130968886;
        public static final int fontStyle    = 2130968887;
        public static final int fontVariationSettings = 2130968888;
        public static final int fontWeight   = 2130968889;
        public static final int ttcIndex     = 2130969260;
    }

    public static final class id {
        public static final int action_container   = 2131361914;
        public static final int action_divider     = 2131361918;
        public static final int action_image       = 2131361931;
        public static final int action_text        = 2131361956;
        public static final int actions            = 2131361962;
        public static final int async              = 2131361979;
        public static final int blocking           = 2131361983;
        public static final int chronometer        = 2131362177;
        public static final int forever            = 2131362272;
        public static final int icon               = 2131362288;
        public static final int icon_group         = 2131362290;
        public static final int info               = 2131362306;
        public static final int italic             = 2131362308;
        public static final int line1              = 2131362318;
        public static final int line3              = 2131362319;
        public static final int normal             = 2131362347;
        public static final int notification_background   = 2131362348;
        public static final int notification_main_column  = 2131362349;
        public static final int notification_main_column_container = 2131362350;
        public static final int right_icon         = 2131362380;
        public static final int right_side         = 2131362381;
        public static final int tag_transition_group = 2131362450;
        public static final int tag_unhandled_key_event_manager = 2131362451;
        public static final int tag_unhandled_key_listeners     = 2131362452;
        public static final int text               = 2131362453;
        public static final int text2              = 2131362454;
        public static final int time               = 2131362469;
        public static final int title              = 2131362470;
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {
                16843173, 16843551, 2130968625
        };
        public static final int[] FontFamily = {
                2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886
        };
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143, 16844144,
                2130968879, 2130968887, 2130968888, 2130968889, 2130969260
        };
        public static final int[] GradientColor = {
                16843165, 16843166, 16843169, 16843170, 16843171,
                16843172, 16843265, 16843275, 16844048, 16844049,
                16844050, 16844051
        };
        public static final int[] GradientColorItem = { 16843173, 16844052 };
        public static final int ColorStateListItem_android_color   = 0;
        public static final int ColorStateListItem_android_alpha   = 1;
        public static final int ColorStateListItem_alpha           = 2;
        public static final int FontFamilyFont_android_font        = 0;
        public static final int FontFamilyFont_android_fontWeight  = 1;
        public static final int FontFamilyFont_android_fontStyle   = 2;
        public static final int FontFamilyFont_android_ttcIndex    = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font                = 5;
        public static final int FontFamilyFont_fontStyle           = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight          = 8;
        public static final int FontFamilyFont_ttcIndex            = 9;
        public static final int FontFamily_fontProviderAuthority   = 0;
        public static final int FontFamily_fontProviderCerts       = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout  = 3;
        public static final int FontFamily_fontProviderPackage      = 4;
        public static final int FontFamily_fontProviderQuery        = 5;
        public static final int GradientColorItem_android_color    = 0;
        public static final int GradientColorItem_android_offset   = 1;
        public static final int GradientColor_android_startColor   = 0;
        public static final int GradientColor_android_endColor     = 1;
        public static final int GradientColor_android_type         = 2;
        public static final int GradientColor_android_centerX      = 3;
        public static final int GradientColor_android_centerY      = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode      = 6;
        public static final int GradientColor_android_centerColor    = 7;
        public static final int GradientColor_android_startX       = 8;
        public static final int GradientColor_android_startY       = 9;
        public static final int GradientColor_android_endX         = 10;
        public static final int GradientColor_android_endY         = 11;
    }
}
