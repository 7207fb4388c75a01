package app.calc.keypad;

/**
 * Installs or delivers something into a target: display installers put a mode's display and
 * presenter into the activity; loaders feed a value to their owner.
 */
public interface FragmentInstaller<T> {
    void install(T target);
}
