// Stand-in for Facebook Audience Network's Ad: what every ad object is.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
