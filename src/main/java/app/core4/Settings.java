package app.core4;

import java.io.OutputStreamWriter;

/**
 * Global switches: two constant flags fixed at false, and two mutable static flags that start as
 * false.
 */
public class Settings {
	public static final boolean debugFlag = false;
	public static final boolean traceFlag = false;
	public static boolean loggingEnabled;
	public static boolean strictMode;
	protected StackTraceElement lastStackFrame;

	public ThreadLocal getThreadLocal() {
		return null;
	}

	protected StackOverflowError getStackOverflow() {
		return null;
	}

	public OutputStreamWriter getWriter() {
		return null;
	}

}
