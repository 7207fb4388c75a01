/*
 * Package-private final holder of a static CodeSigner, a public Security field and a private
 * AllPermission field, plus four methods that each return null without reading their arguments.
 * Nothing in the class assigns these fields.
 */
package app.matrix.rank;

import java.nio.CharBuffer;
import java.security.AllPermission;
import java.security.CodeSigner;
import java.security.KeyManagementException;
import java.security.Security;
import java.time.MonthDay;
import java.util.Stack;

final class StateHolder {
   static CodeSigner signer;
   public Security security;
   private AllPermission permission;

   static NoSuchFieldError createFieldError() {
       return null;
   }

   public AbstractMethodError checkInteger(Integer integer) {
      return null;
   }

   protected KeyManagementException wrapException(Exception exception, InheritableThreadLocal local) {
      return null;
   }

   synchronized MonthDay checkStack(CharBuffer buffer, Exception exception, Stack stack, CloneNotSupportedException cloneException) {
      return null;
   }
}
