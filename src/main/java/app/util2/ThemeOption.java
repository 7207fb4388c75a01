package app.util2;

/**
 * A theme that can be chosen: its name and its style.
 */
public interface ThemeOption {
    String getLabel();

    int getStyleRes();
}
