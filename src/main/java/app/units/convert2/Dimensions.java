/*
 * Declares a nullable Double scale field and two methods, unitList and findError, each of which
 * returns null for any arguments.
 */
package app.units.convert2;

import app.dialog.DecimalFormatDialog;

import java.security.AccessController;

public class Dimensions {
  strictfp Iterable unitList() {
    return null;
  }

  protected Double scale;

  synchronized InstantiationError findError(DecimalFormatDialog dialog, AccessController controller, VirtualMachineError vmError, StringIndexOutOfBoundsException indexError) {
    return null;
  }
}
