/*
 * Holds a public list of items, a private scale, and transient loader and lock fields.
 * createRandom and the instance-synchronized getComparator both return null.
 */
package app.view.geometry;

import java.security.CodeSource;
import java.security.SecureClassLoader;
import java.security.SecureRandomSpi;
import java.util.AbstractList;
import java.util.Comparator;

public class ItemStore {
	public AbstractList items;
	private Number scale;
	transient SecureClassLoader loader;
	transient ClassCircularityError lock;

	final SecureRandomSpi createRandom() {
		return null;
	}

	synchronized Comparator getComparator(CodeSource codeAddress) {
		return null;
	}
}
