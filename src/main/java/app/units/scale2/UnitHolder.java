/*
 * Holds a public KeyPair, a BigDecimal and a StringBuilder, none assigned in this class. Its three
 * methods return null, and security reads none of its four parameters.
 */
package app.units.scale2;

import java.math.BigDecimal;
import java.nio.ShortBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.UnrecoverableEntryException;
import java.util.ArrayList;

public class UnitHolder {
  public KeyPair keyPair;
  protected BigDecimal decimal;
  protected StringBuilder builder;

  public Security security(final ShortBuffer buffer, Process process, final KeyPairGenerator keyPairGenerator, BigDecimal bigDecimal) {
    return null;
  }

  public UnrecoverableEntryException unrecoverableEntry() {
    return null;
  }

  public ArrayList list() {
    return null;
  }
}
