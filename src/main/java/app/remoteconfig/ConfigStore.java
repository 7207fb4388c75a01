/*
 * Key-value source of defaults, read as booleans or strings.
 */
package app.remoteconfig;

import java.util.Map;

interface  ConfigStore 
{

    boolean getBoolean(String key);

    Map<String, Object> getDefaults();

    String getString(String key);
}
