/*
 * Final class whose only method returns a null class loader.
 */
package calc.stat.fragment;

import java.security.SecureClassLoader;

final class LoaderProvider {
	protected SecureClassLoader getClassLoader() { return null; }
}
