/*
 * Holds four fields and no methods. pendingCloseable is volatile, so a write to it is visible to
 * other threads without locking.
 */
package app.util2;

import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;

public class ResourceHolder {
    volatile AutoCloseable pendingCloseable;
    protected YearMonth yearMonth;
    protected NoSuchAlgorithmException algorithmError;
    public NegativeArraySizeException arraySizeError;

}
