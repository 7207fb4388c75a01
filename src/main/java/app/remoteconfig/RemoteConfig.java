/*
 * Keyed config source: attach it to the activity, refresh it with reset, and read booleans and
 * strings.
 */
package app.remoteconfig;

import com.soltavik.calc.casio.v2.main.CalculatorActivity;

 public interface  RemoteConfig 
 {

    void attach(final CalculatorActivity p0);

    void reset();

    boolean isEnabled(final String p0);

    String getValue(final String p0);
}
