/*
 * Abstract base holding a public FloatBuffer and a static Long counter shared by all instances.
 * createTask is synchronized on the instance, and all three methods return null.
 */
package app.view.cursor;

import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.time.ZoneOffset;

abstract class Sampler {
	public FloatBuffer buffer;
	static Long counter;

	synchronized Runnable createTask() {
		return null;
	}

	public Byte getOffsetByte(ZoneOffset start, StackTraceElement shift) {
		return null;
	}

	public CharBuffer readChars(Thread thread, Long total) {
		return null;
	}
}
