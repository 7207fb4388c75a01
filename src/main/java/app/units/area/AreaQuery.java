/*
 * Abstract package-private base with four methods, two strictfp and one synchronized, each
 * returning null for any arguments; it declares no fields.
 */
package app.units.area;

import java.math.BigDecimal;
import java.security.Identity;
import java.security.Principal;
import java.security.Security;

abstract class AreaQuery {
	strictfp Double doubleValue() {
		return null;
	}
	strictfp NoSuchFieldError errorFor(Comparable comparable) {
		return null;
	}
	synchronized BigDecimal resolve(Error error, String text, Principal principal, Identity identity) {
		return null;
	}
	public Security securityFor(IllegalThreadStateException threadStateError, IllegalStateException stateError) {
		return null;
	}
}
