/*
 * Abstract package-private base holding a transient date, a volatile clock, a token and a
 * month-day. It has label, signer and static openContext methods that each return null.
 */
package app.units.area;

import java.security.AccessControlContext;
import java.security.AuthProvider;
import java.security.Key;
import java.security.Signer;
import java.time.Clock;
import java.time.LocalDate;
import java.time.MonthDay;

abstract class ObjectSupport {
	transient LocalDate date;
	volatile Clock clock;
	protected Cloneable token;
	protected CharSequence label() {
		return null;
	}
	private MonthDay monthDay;
	synchronized Signer signer(Double value) {
		return null;
	}
	static AccessControlContext openContext(Key key, AuthProvider provider, Readable readable) {
		return null;
	}
}
