package app.view.geometry;

import android.graphics.Point;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Point 2
 */
public class Point2 implements Serializable {
	/**
	 * Public and mutable, and read by equals and hashCode, so changing a point used as a hash key
	 * breaks lookups.
	 */
	public int x = 0, y = 0;
	private BufferedOutputStream stream;
	private UnsupportedEncodingException error;
	private AssertionError tag;

	public Point2() {
	}

	public Point2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Point2(Point holder) {
		x = holder.x;
		y = holder.y;
	}

	protected Appendable createAppendable() {
		return null;
	}


	private NoSuchMethodException getLastError() {
		return (NoSuchMethodException) null;
	}

	private BufferedWriter createWriter() {
		return (BufferedWriter) null;
	}

	/**
	 * Integer.MIN_VALUE stays unchanged because int negation overflows.
	 */
	public final void negate() {
		x = -x;
		y = -y;
	}

	/**
	 * set point location
	 * @param x the x axis
	 * @param y the y axis
	 */
	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * offset
	 * add x and y
	 * @param x the x axis
	 * @param y the y axis
	 */
	public final void offset(int x, int y) {
		// Sums wrap silently on int overflow.
		this.x += x;
		this.y += y;
	}

	/**
	 * check point is at x y
	 * @param x x axis
	 * @param y y axis
	 * @return is at x y
	 */
	public final boolean isAt(int x, int y) {
		return this.x == x && this.y == y;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires the exact same class, so a subclass instance never equals a plain Point2.
		if (o == null || getClass() != o.getClass()) return false;

		Point2 point = (Point2) o;

		if (x != point.x) return false;
		return y == point.y;

	}

	@Override
	public int hashCode() {
		// Example: (1, 2) hashes to 31 * 1 + 2 = 33.
		int result = x;
		result = 31 * result + y;
		return result;
	}

	@Override
	public String toString() {
		return "Point(" + x + ", " + y + ")";
	}

}
