// Stand-in for Google Mobile Ads' PublisherAdView (a() is destroy()): a banner that, once loaded
// with an ad unit id set, shows a plain placeholder of its ad size.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {
    private AdSize size = AdSize.a;
    private String adUnitId;
    private boolean destroyed;

    public PublisherAdView(Context context) {
        super(context);
    }

    /**
     * Only the first size is kept, unlike the real view, which takes several sizes and lets the
     * served ad use one of them.
     */
    public void setAdSizes(AdSize... sizes) {
        size = sizes[0];
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || adUnitId == null || adUnitId.isEmpty()) return;
                float dp = getResources().getDisplayMetrics().density;
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad " + size);
                placeholder.setTextColor(Color.DKGRAY);
                placeholder.setBackgroundColor(Color.LTGRAY);
                placeholder.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(placeholder, new LayoutParams(size.width < 0 ? LayoutParams.MATCH_PARENT
                        : (int) (size.width * dp), (int) (size.height * dp), Gravity.CENTER));
            }
        });
    }

    public void a() {
        destroyed = true;
        removeAllViews();
    }
}
