package app.ads;

/**
 * Told when an ad is shown and when it is dismissed.
 */
public class AdListenerWrapper {

    public void onAdEvent() {
    }

    public void onAdDismissed() {
    }
}
