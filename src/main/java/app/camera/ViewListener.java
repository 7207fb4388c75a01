package app.camera;

/**
 * A listener type that StreamSource takes and ProviderBinding names as its target.
 */
public interface ViewListener {
}
