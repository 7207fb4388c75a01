/*
 * Abstract package-private base holding a weekday, a shared static error and a last-failure field.
 * Its four instance methods each return null and none reads its arguments or the fields.
 */
package app.remoteconfig;

import app.dialog.MatrixSelectSizeDialog;

import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import java.security.AuthProvider;
import java.security.CodeSigner;
import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.Key;
import java.security.MessageDigest;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.PublicKey;
import java.security.SignedObject;
import java.time.DayOfWeek;
import java.time.Instant;

abstract class BaseRecord  
{
     /**
      * transient, so default Java serialization skips this field and it reads back as null.
      */
     transient DayOfWeek weekday;

     /**
      * static, so one value is shared by every instance of every subclass.
      */
     static UnknownError sharedError;
     
     /**
      * protected, so subclasses in any package can read and set it directly.
      */
     protected ClassNotFoundException lastFailure;

     private MessageDigest digestFor(final PublicKey signature, final CodeSigner key, final RuntimePermission certificate, final Character object) {
        return null;
    }

    public String formatRecord(final InternalError obj, final DigestOutputStream handler, final SignedObject properties, final BufferOverflowException watermark2) {
        return null;
    }

     /**
      * synchronized on the instance, so concurrent calls on one object run one at a time.
      */
     synchronized ShortBuffer shortBufferFor(final Key param, final ThreadDeath msg, final PrivilegedActionException certification, final ReadOnlyBufferException element) {
        return null;
    }

    public DigestException digestAt(final Instant field, final PrivilegedExceptionAction owner, final MatrixSelectSizeDialog challenge, final AuthProvider vector) {
        return null;
    }
}
