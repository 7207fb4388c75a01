/*
 * Declares an abstract, package-private class with one public instance field, one static field and
 * one transient field. It also has four methods that each return null whatever arguments they get.
 */
package units.pressure;

import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.Certificate;
import java.security.InvalidParameterException;
import java.security.KeyRep;
import java.security.NoSuchAlgorithmException;
import java.security.Permissions;
import java.time.YearMonth;

abstract class EnumConstants {
	public ByteOrder byteOrder;
	static KeyRep keyRep;
	transient Enum enumValue;

	protected ThreadGroup threadGroup() {
		return null;
	}

	/**
	 * strictfp changes nothing here, because the body does no floating-point arithmetic and
	 * returns null.
	 */
	strictfp CharBuffer certBuffer(Certificate cert, SecurityManager sec) {
		return null;
	}

	static InvalidParameterException invalidParam(Buffer buffer, AlgorithmParametersSpi algorithmParametersSpi) {
		return null;
	}

	private NoSuchAlgorithmException noAlgorithm(Permissions permissions,
                                                 Character character, YearMonth yearMonth) {
		return null;
	}
}
