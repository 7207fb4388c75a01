// Stand-in for Facebook Audience Network's AudienceNetworkActivity, the screen of full-screen ads:
// the same placeholder as the Google Mobile Ads stand-in's AdActivity; a tap or back closes it,
// and the ad that opened it is then told.
package com.facebook.ads;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;

public class AudienceNetworkActivity extends AdActivity {

    public static void open(Context context, Runnable onClose) {
        AdActivity.open(context, onClose, AudienceNetworkActivity.class);
    }
}
