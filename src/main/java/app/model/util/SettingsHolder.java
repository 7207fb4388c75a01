/*
 * A final package-private class with fields for a security provider, a cast exception, algorithm
 * constraints and a random source. Each of its three methods ignores its arguments and returns
 * null.
 */
package app.model.util;

import java.security.AlgorithmConstraints;
import java.security.DomainCombiner;
import java.security.KeyManagementException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.Provider;
import java.security.SecureRandom;

final class SettingsHolder {

	protected Provider provider;

	protected ClassCastException castError;

	/**
	 * This field and random are volatile, so a write from one thread is seen by reads on other
	 * threads without locking.
	 */
	volatile AlgorithmConstraints constraints;

	volatile SecureRandom random;

	private KeyPairGeneratorSpi createSpi(ArithmeticException error, Thread thread) {
		return null;
	}

	public StringIndexOutOfBoundsException offsetError(KeyManagementException error, Comparable comparable) {
		return null;
	}

	protected KeyStoreException storeError(ThreadDeath death, DomainCombiner combiner) {
		return null;
	}
}
