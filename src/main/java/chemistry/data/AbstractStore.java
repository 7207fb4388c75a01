/*
 * Package-private abstract base with a public access-control exception field and a volatile zone
 * offset; its one method ignores its three arguments and returns null.
 */
package chemistry.data;

import java.security.AccessControlException;
import java.security.InvalidParameterException;
import java.time.DateTimeException;
import java.time.ZoneOffset;

abstract class AbstractStore {
    public AccessControlException accessError;
    volatile  ZoneOffset offset;

    strictfp DateTimeException buildDateTimeError(InvalidParameterException error, StackOverflowError overflow, SecurityException security) {
        return null;
    }
}
