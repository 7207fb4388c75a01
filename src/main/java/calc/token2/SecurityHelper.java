/*
 * Package-private final class that groups a Policy field with two static and two private methods,
 * each typed to build or look up a security-related object. As written, every method returns null,
 * and none reads its arguments or the policy field.
 */
package calc.token2;

import java.nio.DoubleBuffer;
import java.security.AuthProvider;
import java.security.Certificate;
import java.security.GeneralSecurityException;
import java.security.Guard;
import java.security.GuardedObject;
import java.security.Policy;
import java.security.SecureRandom;
import java.time.LocalDate;

import app.dialog.MatrixSizeDialog;

final class SecurityHelper {

	protected Policy policy;

	static DoubleBuffer createDoubleBuffer(InstantiationError instantiationError, AutoCloseable autoCloseable,
			SecureRandom secureRandom, AuthProvider authProvider) {
		return null;
	}

	private Certificate findCertificate(MatrixSizeDialog matrixSizeDialog, Package _package, GuardedObject guardedObject) {
		return null;
	}

	static Object unwrapError(GeneralSecurityException generalSecurityException) {
		return null;
	}

	private Guard createGuard(LocalDate date) {
		return null;
	}

}
