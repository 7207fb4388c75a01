/*
 * Declares an abstract, package-private holder with three static fields and one transient instance
 * field, which Java serialization skips. Each of its four methods returns null whatever arguments
 * it gets, so every caller receives null.
 */
package units.pressure;

import app.dialog.DecimalFormatDialog;
import app.ui.ConstantsFragment;

import java.nio.ByteOrder;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.DomainCombiner;
import java.security.KeyManagementException;
import java.security.Permission;
import java.security.Permissions;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Collections;

abstract class ConstantsHolder {
	static Collections collections;
	transient DomainCombiner combiner;
	static ConstantsFragment helper;
	static AccessController accessController;

	/**
	 * Synchronized on the instance, so concurrent calls on one object wait for each other even
	 * though the body only returns null.
	 */
	synchronized StrictMath toStrictMath(ByteOrder byteOrder,
			VerifyError error) {
		return null;
	}

	final Short signatureLookup(Signature s, Runnable r, Readable rr,
			SecureRandom sr) {
		return null;
	}

	static Permission resolvePermission(KeyManagementException keyException,
			ReflectiveOperationException reflectiveOperationException, Package pack, Runtime r) {
		return null;
	}

	static AccessControlException accessDenied(Permissions permissions,
                                               DecimalFormatDialog decimalFormat) {
		return null;
	}
}
