/*
 * Package-private holder with a public key-factory field and a getDuration method that returns
 * null.
 */
package calc.token2;

import java.security.KeyFactorySpi;
import java.time.Duration;

final class DurationHolder {

	public KeyFactorySpi keyFactory;

	final Duration getDuration() {
		return null;
	}

}
