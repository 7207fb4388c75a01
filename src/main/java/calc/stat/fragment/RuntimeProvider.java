/*
 * Final class of three methods that each return null, ignoring their parameters.
 */
package calc.stat.fragment;

import java.security.SecureRandom;
import java.time.MonthDay;

final class RuntimeProvider {
    private Runtime createRuntime(ThreadLocal local, MonthDay day, ProcessBuilder builder) { return null; }
	final SecureRandom createSecureRandom(Exception error, InterruptedException error2, Number number) { return null; }
	public ClassLoader findClassLoader(Compiler compiler) { return null; }
}
