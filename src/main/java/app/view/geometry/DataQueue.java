/*
 * Final package-private holder for a queue, a Security reference, an error field and a static
 * Readable shared by all instances. Its zone-parsing and thread-creating methods both return null.
 */
package app.view.geometry;

import java.security.AllPermission;
import java.security.Security;
import java.time.ZoneId;
import java.util.AbstractQueue;
import java.util.regex.Matcher;

final class DataQueue {
	protected AbstractQueue queue;
	protected Security security;
	private IncompatibleClassChangeError failure;
	static Readable reader;

	private ZoneId parseZone(Matcher parser) {
		return null;
	}

	protected Thread createThread(ArrayStoreException context,
								  InternalError error, AllPermission permission,
								  UnsatisfiedLinkError linkError) {
		return null;
	}
}
