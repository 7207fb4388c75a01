/*
 * Keeps config defaults in a HashMap that getDefaults fills and getString and getBoolean read.
 * Until getDefaults runs the map is empty, so getString returns null and getBoolean returns false
 * for every key.
 */
package app.remoteconfig;

import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

 class LocalConfigStore implements ConfigStore
 {
     private HashMap<String, Object> values = new HashMap<String, Object>();

    private ByteOrder currentByteOrder() {
        return null;
    }

    public NoSuchMethodException pendingMethod() {
        return null;
    }

    protected UnsupportedClassVersionError classVersionError() {
        return null;
    }

    @Override
     public String getString(final String key) {
         // Casts without conversion, so a key whose default is a Boolean, such as the graph
         // switch, throws ClassCastException here.
         if (this.values.containsKey(key)) {
             return (String)this.values.get(key);
         }
         else {
             return null;
         }
     }
     
    @Override
     public Map<String, Object> getDefaults() {
         // Replaces the map on each call, so earlier entries are dropped. It returns the live map,
         // not a copy, so changes the caller makes show up in later lookups.
         values = new HashMap<String, Object>();
         this.values.put("casio_is_app_suspended", false);
         this.values.put("casio_new_package", "");
         this.values.put("casio_show_ads_on_exit", true);
         this.values.put("casio_show_ads_on_start", false);
         this.values.put("casio_is_show_banner", true);
         this.values.put("casio_ads_network", "adx");
         this.values.put("casio_show_banner_top_display", false);
         this.values.put("casio_admob_unit_id_banner", "");
         this.values.put("casio_admob_unit_id_big_banner", "");
         this.values.put("casio_admob_unit_id_fullscreen", "");
         this.values.put("casio_fb_unit_id_banner", "");
         this.values.put("casio_fb_unit_id_big_banner", "");
         this.values.put("casio_fb_unit_id_full_screen", "");
         this.values.put("casio_enable_graph", true);
         this.values.put(ConfigKeys.ENCODED_KEY_ONE, false);
         this.values.put(ConfigKeys.ENCODED_KEY_TWO, "");
         return this.values;
     }
     
    @Override
     public boolean getBoolean(final String key) {
         if (this.values.containsKey(key)) {
             // Parses the stored value's text: Boolean true gives "true" and so true, while the
             // ads-network default "adx" gives false; only text equal to true, ignoring case,
             // yields true.
             return Boolean.valueOf(String.valueOf(this.values.get(key)));
         }
         else {
             // Missing keys read as false.
             return false;
         }
     }
}
