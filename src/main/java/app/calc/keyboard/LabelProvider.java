package app.calc.keyboard;

/**
 * Gives the label (main, shift, alpha) of a key by its view id; null keeps the layout's text.
 */
public interface LabelProvider {
    ButtonLabel labelFor(int id);
}
