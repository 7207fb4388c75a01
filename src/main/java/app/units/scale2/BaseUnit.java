/*
 * Package-private abstract class with four instance fields that nothing in it assigns, and one
 * constraints method that returns null whatever its arguments.
 */
package app.units.scale2;

import java.security.AlgorithmConstraints;
import java.security.BasicPermission;
import java.security.Identity;
import java.util.ArrayList;

abstract class BaseUnit {
  protected InternalError internalError;
  public Short shortValue;
  protected BasicPermission permission;
  private Compiler compiler;

  public AlgorithmConstraints constraints(Identity objectName, SecurityManager securityManager, ArrayList list) {
    return null;
  }
}
