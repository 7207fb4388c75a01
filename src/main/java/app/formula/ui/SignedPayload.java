/*
 * Final class holding only a signature and a short buffer.
 */
package app.formula.ui;

import java.nio.ShortBuffer;
import java.security.Signature;

final class SignedPayload {
    protected Signature signature;
    public ShortBuffer shortBuffer;
}
