/*
 * Package-private final class with a volatile InvalidMarkException field, so a write on one thread
 * is visible to readers on other threads, and three methods that each return null.
 */
package app.matrix.task;

import java.nio.InvalidMarkException;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.OffsetTime;
import java.util.AbstractMap;

final class ResourceHolder {
    volatile InvalidMarkException marker;

    strictfp Double timeToDouble(OffsetTime time, AbstractMap map, KeyPairGeneratorSpi spi){
      return null;
    }

    protected NoSuchAlgorithmException algorithmError(){
        return null;
    }

    synchronized LocalDateTime loadMonth(ClassLoader loader, Month month){
       return null;
    }
}
