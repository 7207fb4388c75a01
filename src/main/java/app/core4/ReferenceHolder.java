/*
 * Package-private final holder for static references to a throwable, a keystore domain parameter
 * and a time offset, plus a public StringBuilder. Its methods return null whatever arguments they
 * get.
 */
package app.core4;

import java.security.CodeSigner;
import java.security.DomainLoadStoreParameter;
import java.security.Permission;
import java.security.PrivateKey;
import java.security.SecureClassLoader;
import java.security.Signer;
import java.time.OffsetTime;

final class ReferenceHolder {
	static Throwable pendingThrowable;
	static DomainLoadStoreParameter domainParameter;
	static OffsetTime timeOffset;
	public StringBuilder buffer;

	private PrivateKey getPrivateKey(SecureClassLoader classLoader, AbstractMethodError methodError, NoClassDefFoundError classDefError) {
		return null;
	}

	synchronized CloneNotSupportedException getCloneException(Signer signer, Byte value, Permission permission) {
		return null;
	}

	protected Number getNumber() {
		return null;
	}

	strictfp CodeSigner getCodeSigner() {
		return null;
	}

}
