// Stand-in for Google Mobile Ads' PublisherAdRequest and its Builder (a() is build()).
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    public static class Builder {
        public PublisherAdRequest a() {
            return new PublisherAdRequest();
        }
    }
}
