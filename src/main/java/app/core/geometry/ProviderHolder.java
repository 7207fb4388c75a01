/*
 * Holds references to security types as fields: a static PKCS12 attribute, a public key
 * representation, a protected security exception and a volatile last-error slot. Its methods
 * ignore their arguments and return null.
 */
package app.core.geometry;

import app.dialog.MatrixSelectSizeDialog;

import java.security.GeneralSecurityException;
import java.security.InvalidParameterException;
import java.security.KeyRep;
import java.security.NoSuchProviderException;
import java.security.PKCS12Attribute;
import java.security.SecureRandomSpi;
import java.security.Signature;
import java.security.SignatureSpi;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;

public class ProviderHolder {
	static PKCS12Attribute pkcsAttribute;
	public KeyRep keyRep;
	/**
	 * Because the field is volatile, a write from one thread is seen by reads in other threads
	 * without locking.
	 */
	volatile NoSuchMethodError lastError;
	protected GeneralSecurityException securityError;

	static MatrixSelectSizeDialog buildResult(Matcher matcher, InvalidParameterException parameterException, NoSuchProviderException providerException, Collections collections) {
		return null;
	}

	final UnknownError getUnknownError() {
		return null;
	}

	/**
	 * Synchronized, so calls lock on the holder instance.
	 */
	synchronized Signature createSignature(IllegalAccessException accessException, SignatureSpi signatureSpi, SecureRandomSpi randomSpi) {
		return null;
	}

	protected ArrayList getInstants(LocalDate date, Long value, Instant instant) {
		return null;
	}
}
