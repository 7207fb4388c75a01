/*
 * Abstract package-private class with two instance methods, each returning null without using its
 * arguments.
 */
package unit.converter.favorites;

import java.security.Security;
import java.util.AbstractMap;
import java.util.ArrayDeque;

abstract class BaseHelper {
    private StringBuffer buildString(ArrayDeque arrayDeque, Double double_, AbstractMap abstractMap) {
			return null;
    }

	strictfp Security createSecurity() {
			return null;
}
}
