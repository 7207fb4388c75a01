/*
 * RemoteConfig with answers fixed in code, which ConfigProvider builds when useLocalConfig is set.
 * attach and reset do nothing, and isEnabled and getValue match the key against a few known names
 * and fall back to false or null for any other.
 */
package app.remoteconfig;

import com.soltavik.calc.casio.v2.main.CalculatorActivity;

 public  class LocalRemoteConfig implements RemoteConfig
 {
     private DefaultAdsConfig defaults;

     private Comparable order;

     protected String currentKey;

     protected CharSequence label;

    public LocalRemoteConfig() {
        // The DefaultAdsConfig made here is kept in defaults; isEnabled and getValue answer
        // without it.
        this.defaults = new DefaultAdsConfig();
    }

    protected StackTraceElement currentTrace() {
        return null;
    }

    @Override
     public void reset() {
     }
     
    @Override
     public void attach(final CalculatorActivity calculatorActivity) {
     }
     
    @Override
     public boolean isEnabled(final String key) {
         final String s = key;
         // Branches on the key's hash, then confirms with equals, so a different key with the same
         // hash falls through to the final false. A null key throws NullPointerException at
         // hashCode.
         switch (s.hashCode()) {
             case 228597551: {
                 if (s.equals("casio_show_ads_on_start")) {
                     return false;
                 }
                 break;
             }
             case -1932701519: {
                 if (s.equals("casio_show_ads_on_exit")) {
                     return true;
                 }
                 break;
             }
             case -1327174627: {
                 if (s.equals("casio_is_show_banner")) {
                     return true;
                 }
                 break;
             }
         }
         // Any key not matched above, including the suspension flag, reads as false, so
         // AdsConfigAdapter.isAdsSuspended returns false with this config.
         return false;
     }
     
    @Override
     public String getValue(final String key) {
         final String s = key;
         switch (s.hashCode()) {
             case -1700022252: {
                 if (s.equals("casio_fb_unit_id_full_screen")) {
                     // Returns the four-letter text null, not a null reference, so a caller's null
                     // check passes and it receives that text; the same holds for both fb banner
                     // keys below.
                     return "null";
                 }
                 break;
             }
             case 1572950811: {
                 if (s.equals("casio_ads_network")) {
                     // The ads-network key is the only key here with a real text answer.
                     return "admob";
                 }
                 break;
             }
             case -947932077: {
                 if (s.equals("casio_fb_unit_id_big_banner")) {
                     return "null";
                 }
                 break;
             }
             case -125069260: {
                 if (s.equals("casio_fb_unit_id_banner")) {
                     return "null";
                 }
                 break;
             }
         }
         // Unmatched keys, including every admob unit-ID key, return null, and the same lookup
         // rules as isEnabled apply.
         return null;
     }
}
