/*
 * Holds the SettingsStore given to its constructor in a final field; its other three methods
 * return null.
 */
package app.settings3;

import java.io.FileInputStream;
import java.io.NotActiveException;

public class SettingsHolder {
    private final SettingsStore settings;
    public NotActiveException activeError;
    private StackOverflowError lastFailure;
    private ArrayIndexOutOfBoundsException lastError;

    public SettingsHolder(SettingsStore settingsStore) {
        this.settings = settingsStore;
    }

    protected Runtime getRuntimeHandle() {
        return null;
    }

    private SecurityException getError() {
        return null;
    }

    public FileInputStream openStream() {
        return null;
    }
}
