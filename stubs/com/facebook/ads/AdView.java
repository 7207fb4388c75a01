// Stand-in for Facebook Audience Network's AdView (a() is loadAd(), b() is destroy()): a banner
// that, once loaded with a placement id, shows a plain placeholder of its height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize size;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is requested over the network, unlike the real SDK; the result comes later on the
     * main thread.
     */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) listener.onError(AdView.this, AdError.NO_FILL);
                    return;
                }
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setTextColor(Color.DKGRAY);
                placeholder.setBackgroundColor(Color.LTGRAY);
                placeholder.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (size.height * getResources().getDisplayMetrics().density)));
                if (listener != null) listener.onAdLoaded(AdView.this);
            }
        });
    }

    public void b() {
        destroyed = true;
        removeAllViews();
    }
}
