/*
 * Abstract base with two transient per-instance security fields and one static month shared by all
 * instances.
 */
package app.stat.ui;

import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;
import java.time.Month;

abstract class SecureState {
	transient SecureRandom random;
	transient KeyPairGeneratorSpi keyGenerator;
	static Month currentMonth;
}
