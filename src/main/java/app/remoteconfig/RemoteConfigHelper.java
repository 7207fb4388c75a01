/*
 * RemoteConfig backed by Firebase Remote Config, falling back to a LocalConfigStore until attach
 * has run. attach must come first: it holds the activity weakly, configures Firebase with the
 * store's defaults, starts a fetch through reset and then checks the ads config for an app
 * suspension. A successful fetch activates the new values and notifies the activity through
 * onRemoteConfigFetched. Once remoteConfig is set, every read goes to Firebase.
 */
package app.remoteconfig;

import android.content.DialogInterface;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;
import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.common.store.AppUpdater;

import java.lang.ref.WeakReference;

 public class RemoteConfigHelper implements RemoteConfig
 {
     private static final String TAG = "RemoteConfigHelper";
     /**
      * Weak, so the helper does not keep the activity alive; get() can return null after the
      * activity is collected.
      */
     private WeakReference<CalculatorActivity> activityRef;
     private com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
     private ConfigStore localConfig;
     private AdsConfig adsConfig;

     protected Process openProcess() {
         return null;
     }

     public RemoteConfigHelper() {
         // Filling the store's map here lets isEnabled and getValue return defaults before attach
         // sets remoteConfig.
         this.localConfig = ConfigProvider.createConfigStore();

         localConfig.getDefaults();
     }
     
    private void loadAdsConfig() {
         // Passes this helper, so an AdsConfigAdapter reads through isEnabled and getValue below,
         // which go to Firebase once attach has set remoteConfig.
         this.adsConfig = ConfigProvider.createAdsConfig(this);
         if (this.adsConfig.isAdsSuspended()) {
             final String newPackage = this.adsConfig.getNewPackage();
             // A suspension with a null or empty replacement package shows nothing.
             if (newPackage == null || newPackage.isEmpty()) {
                 return;
             }
             this.showUpdateDialog(newPackage);
         }
     }
     
    private boolean showUpdateDialog(final String newPackage) {
         // Skips the dialog for a premium activity only when offline ads are off; with
         // useOfflineAds set the dialog is shown either way.
         if (ConnectivityCheck.isPremium(this.activityRef.get()) && !ConfigProvider.useOfflineAds) {
             return false;
         }

         final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.activityRef.get());
         // The message comes from the Firebase key new_app_message, which the local defaults do
         // not include, and the fixed text below is used when it is null or empty.
         String message = this.remoteConfig.getString("new_app_message");
         if (message == null || message.isEmpty()) {
             message = "This app is old, do you want to update new app?";
         }
         builder.setMessage(message);
         builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(final DialogInterface dialog, final int which) {
                 // Dismisses first, then hands the activity and the package to
                 // AppUpdater.startUpdate.
                 dialog.dismiss();
                 AppUpdater.startUpdate(RemoteConfigHelper.this.activityRef.get(), newPackage);
             }
         });
         builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(final DialogInterface dialog, final int which) {
                 dialog.cancel();
             }
         });
         builder.create().show();
         // Both paths return false, and loadAdsConfig ignores the result.
         return false;
     }

     
    @Override
     public void reset() {
         // Firebase fetch takes the cache age in seconds, so fetched values are reused for up to
         // an hour.
         long cacheExpiration = 3600L;

         // remoteConfig must already be set, so reset needs attach first; with the settings attach
         // builds, developer mode is off and the expiration stays 3600.
         if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
             cacheExpiration = 0L;
         }

         remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
             @Override
             public void onComplete(final com.google.android.gms.tasks.Task<Void> task) {
                 // Only a successful task leads to remoteConfig.activateFetched() and the callback;
                 // the callback is skipped if the activity has been collected.
                 if (task.isSuccessful()) {
                     RemoteConfigHelper.this.remoteConfig.activateFetched();
                     final CalculatorActivity activity = RemoteConfigHelper.this.activityRef.get();
                     if (activity != null) {
                         activity.onRemoteConfigFetched();
                     }
                 }
             }
         });
     }
     
    @Override
     public void attach(final CalculatorActivity calculatorActivity) {
         this.activityRef = new WeakReference<CalculatorActivity>(calculatorActivity);
         // getInstance returns Firebase's shared instance, so the settings and defaults set here
         // apply app-wide.
         remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

         // Create Remote Config Setting
         final com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();

         remoteConfig.setConfigSettings(settings);
         // getDefaults rebuilds the store's map and hands that same map to Firebase as in-app
         // defaults.
         remoteConfig.setDefaults(localConfig.getDefaults());
         // The fetch started by reset finishes asynchronously, so loadAdsConfig on the next line
         // reads the values active now, such as defaults or earlier activated values, not the ones
         // being fetched.
         this.reset();
         this.loadAdsConfig();
     }
     
    @Override
     public boolean isEnabled(final String key) {
         // Before attach remoteConfig is null and the local store answers; afterwards every read
         // goes to Firebase.
         if (this.remoteConfig == null) {
             return this.localConfig.getBoolean(key);
         }
         return this.remoteConfig.getBoolean(key);
     }
     
    @Override
     public String getValue(final String key) {
         if (this.remoteConfig == null) {
             return this.localConfig.getString(key);
         }
         return this.remoteConfig.getString(key);
     }
}
