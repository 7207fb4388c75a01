/*
 * Abstract holder of day, period and identity-scope fields plus a static count. transform and
 * emptyCollections return null for any input, and count is not assigned in this class.
 */
package app.storage;

import java.nio.MappedByteBuffer;
import java.security.Certificate;
import java.security.IdentityScope;
import java.security.SignedObject;
import java.time.DayOfWeek;
import java.time.Period;
import java.util.Collections;

import app.ui.ConversionFragment;

abstract class SpecHolder {
    private DayOfWeek day;
    public IdentityScope scope;
    private Period period;

    synchronized ConversionFragment transform(ConversionFragment frag, SignedObject c) {
        return null;
    }

    static Collections emptyCollections(Certificate c, MappedByteBuffer byteBuffer) {
        return null;
    }

    static Number count;
}
