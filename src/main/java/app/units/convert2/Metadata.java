/*
 * Holds a private principal and a transient tag; lookup and findTag each return null whatever they
 * are passed.
 */
package app.units.convert2;

import app.ui.ConstantsFragment;

import java.security.Principal;
import java.time.YearMonth;

final class Metadata {
  private Principal principal;

  transient Character tag;

  public ConstantsFragment lookup(final Package pkg, final YearMonth month) {
    return null;
  }

  synchronized Byte findTag() {
    return null;
  }
}
