package app.export;

/**
 * Turns an input into an exported form.
 */
public interface Exporter<I, O> {
    O export(I input) throws ExportException;
}
