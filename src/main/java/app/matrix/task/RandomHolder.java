/*
 * Holds a single package-visible static SecureRandomSpi field, which starts as null.
 */
package app.matrix.task;

import java.security.SecureRandomSpi;

final class RandomHolder {
   static SecureRandomSpi random;
}
