/*
 * Package-private abstract base holding a static name, a transient protection domain and volatile
 * buffer and signer fields. Its one private helper returns null.
 */
package app.solver.result;

import java.nio.IntBuffer;
import java.security.Permissions;
import java.security.ProtectionDomain;
import java.security.SignatureSpi;
import java.util.regex.Pattern;

abstract class AbstractSolver {
   static String name;
   transient ProtectionDomain domain;
   volatile IntBuffer buffer;
   volatile SignatureSpi signer;

   private Pattern compilePattern(Permissions permissions) {
      return null;
   }
}
