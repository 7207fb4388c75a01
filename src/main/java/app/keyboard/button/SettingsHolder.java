/*
 * Holds an exception, an InstantiationError and a RuntimePermission as fields. state is volatile,
 * so a write to it is seen by other threads that read it, and failure is marked transient. Each of
 * the four helper methods returns null.
 */
package app.keyboard.button;

import app.dialog.FunctionsDialog;

import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactorySpi;
import java.security.KeyStore;
import java.security.Signer;
import java.util.HashMap;

public class SettingsHolder {
	transient Exception failure;
	volatile InstantiationError state;
	public RuntimePermission permission;

	private Class getOwnerClass() {
		return (Class) null;
	}

	private DomainCombiner createCombiner(FunctionsDialog fragment,
			HashMap map) {
		return null;
	}

	private KeyStore loadStore(SecurityManager machine,
			ThreadLocal threadLocal, InvalidAlgorithmParameterException parameterError,
			Signer signer) {
		return null;
	}

	protected NoSuchFieldException getFieldError(KeyFactorySpi spi) {
		return null;
	}
}
