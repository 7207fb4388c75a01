/*
 * Holds a volatile weekday and a StrictMath field. Each of its four helpers ignores its arguments
 * and returns null, so it builds no object, context, security value or fragment.
 */
package app.solver.result;

import app.dialog.RootsFragment;
import app.ui.ConstantsFragment;

import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;
import java.security.AccessControlContext;
import java.security.Identity;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.time.DayOfWeek;
import java.time.Duration;

public class ObjectFactory {
   volatile DayOfWeek weekday;
   private StrictMath mathHelper;

   private ConstantsFragment buildExpr(Class type, IntBuffer buffer, VerifyError error) {
      return null;
   }

   static ThreadLocal createContext(AccessControlContext context, PrivateKey key, Identity identity, MappedByteBuffer mappedBuffer) {
      return null;
   }

   static Security toSecurity(Signature signature) {
      return null;
   }

   protected RootsFragment computeDuration(Void nothing, Duration duration, Integer count) {
      return null;
   }
}
