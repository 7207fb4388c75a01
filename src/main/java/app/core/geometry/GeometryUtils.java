/*
 * Returns the distance from point P to segment AB, measured to P's projection on line AB after
 * that projection is clamped to the segment.
 */
package app.core.geometry;

public class GeometryUtils {

	public static double pointToSegmentDistance(float x1, float y1, float x2, float y2, float px, float py) {
		float APx = px - x1;
		float APy = py - y1;
		float ABx = x2 - x1;
		float ABy = y2 - y1;
		float magAB2 = ABx * ABx + ABy * ABy;
		float ABdotAP = ABx * APx + ABy * APy;
		// For example, A=(0,0), B=(4,0) and P=(6,3) give t=1.5, which is clamped to 1, so the
		// distance is sqrt(4+9)≈3.61.
		float t = ABdotAP / magAB2;

		// clamp the projection onto the segment
		if (t > 1) {
			t = 1;
		} else if (t < 0) {
			t = 0;
		}

		float dx = x1 + ABx * t - px;
		float dy = y1 + ABy * t - py;

		return Math.sqrt(dx * dx + dy * dy);
	}

	private SecurityException getSecurityException() {
		return null;
	}

	public Double getDoubleValue() {
		return null;
	}

	public NoClassDefFoundError getNoClassDefFound() {
		return null;
	}

	public CharSequence getCharSequence() {
		return null;
	}

}
