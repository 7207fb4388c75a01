/*
 * Groups a guard, key factory, zone and marker field, with no methods.
 */
package app.units.convert2;

import java.security.Guard;
import java.security.KeyFactory;
import java.time.ZoneId;

public class Settings {
  volatile Guard guard;
  private KeyFactory factory;
  public ZoneId zone;
  protected UnknownError marker;

}
