/*
 * Package-private holder whose four methods each return null without using their arguments, beside
 * a static cachedCount that stays null since nothing here assigns it.
 */
package calc.stat.fragment;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.Permissions;
import java.security.SecureRandom;
import java.util.Stack;

final class ResultHolder {
	private RuntimePermission resolvePermission(NoClassDefFoundError error, Comparable comparable, NoClassDefFoundError error2) { return null; }
	static SecureRandom createRandom(Number number, Permissions permissions, AlgorithmConstraints constraints, Stack stack) { return null; }
	static Integer cachedCount;
	public ClassCircularityError wrapError(AbstractMethodError error) { return null; }
	/**
	 * strictfp changes nothing here, as the method does no floating-point arithmetic.
	 */
	strictfp Stack collectStack(AlgorithmParameters parameters, CharSequence sequence, ClassCircularityError error) { return null; }
}
