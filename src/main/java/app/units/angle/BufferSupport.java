/*
 * Abstract package-private base holding a key pair, two linkage-error fields and a volatile Double
 * cache. It has a static ByteBuffer helper and a synchronized ShortBuffer helper that both return
 * null.
 */
package app.units.angle;

import app.dialog.ResultPopup;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.KeyPair;
import java.time.YearMonth;

abstract class BufferSupport {
	static ByteBuffer toByteBuffer(YearMonth month, ResultPopup popup) {
		return null;
	}
	protected KeyPair keyPair;
	public LinkageError linkError;
	protected UnsupportedClassVersionError versionError;
	synchronized ThreadDeath convertSequence(ShortBuffer buffer, CharSequence sequence) {
		return null;
	}
	volatile Double cache;
}
