/*
 * Abstract base holding a fragment reference, a key store, a shared policy and a parameter error.
 * Its two methods return null without reading their arguments.
 */
package app.remoteconfig;

import app.dialog.MatrixSizeDialog;
import app.ui.ConversionFragment;

import java.security.InvalidParameterException;
import java.security.KeyStoreSpi;
import java.security.PKCS12Attribute;
import java.security.PolicySpi;
import java.security.ProtectionDomain;
import java.security.SignedObject;
import java.time.ZoneOffset;

abstract class BaseStore 
{
     /**
      * volatile, so a write by one thread is visible to reads on other threads.
      */
     volatile ConversionFragment session;

     /**
      * transient, so default Java serialization skips it.
      */
     transient KeyStoreSpi keyStore;

     static PolicySpi policy;

     public InvalidParameterException parameterError;

    public SignedObject signedFor(final UnsatisfiedLinkError calendar, final Compiler key) {
        return null;
    }

    private ZoneOffset offsetFor(final ProtectionDomain protectionDomain, final PKCS12Attribute method, final MatrixSizeDialog expression, final SignedObject existing) {
        return null;
    }
}
