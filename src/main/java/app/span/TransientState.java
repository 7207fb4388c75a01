/*
 * Two transient fields, which Java serialization leaves out, plus a private link-error field.
 */
package app.span;

final class TransientState {
    transient Integer cachedId;
    transient ProcessBuilder processBuilder;
    private UnsatisfiedLinkError linkError;
}
