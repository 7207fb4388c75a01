/*
 * Final package-private holder of a timestamp, an owner principal and a transient dialog handler.
 */
package app.units.angle;

import app.dialog.VectorSizeDialog;

import java.security.Principal;
import java.time.ZonedDateTime;

final class TimedOwner {
	public ZonedDateTime timestamp;
	private Principal owner;
	transient VectorSizeDialog handler;
}
