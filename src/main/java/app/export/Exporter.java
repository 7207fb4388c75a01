package app.export;

/**
 * Turns an input (an expression, a display) into an exported form (text, an image file).
 */
public interface Exporter<I, O> {
    O export(I input) throws ExportException;
}
