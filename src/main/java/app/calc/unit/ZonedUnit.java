/*
 * Declares a package-private final class with one transient ZonedDateTime field and four methods,
 * each of which returns null without using its arguments. bufferError is synchronized, so a call
 * to it still takes the instance lock before returning.
 */
package app.calc.unit;

import java.nio.IntBuffer;
import java.security.AlgorithmParameters;
import java.security.AlgorithmParametersSpi;
import java.security.Permission;
import java.security.ProviderException;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

final class ZonedUnit {
    transient ZonedDateTime zonedTime;

    synchronized TypeNotPresentException bufferError(IntBuffer buffer) {
        return null;
    };

    protected Permission permissionFor(Character character){
        return null;
    };

    protected NullPointerException parameterError(AlgorithmParameters parameters, ProviderException exception) {
        return null;
    }

    public Error zoneError(ZoneOffset offset, SignedObject object, UnrecoverableEntryException exception, AlgorithmParametersSpi spi){
        return null;
    };

}
