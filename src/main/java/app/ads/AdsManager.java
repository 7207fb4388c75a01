package app.ads;

/**
 * Shows ads in a screen for a free user.
 */
public interface AdsManager {
}
