/*
 * Abstract holder exposing a public store parameter and a strictfp method that always returns
 * null.
 */
package app.history.net;

import app.dialog.VectorSizeDialog;

import java.security.DomainLoadStoreParameter;
import java.time.OffsetTime;

abstract class ParameterHolder {
    public DomainLoadStoreParameter parameter;

    strictfp VectorSizeDialog resolveTime(ClassCircularityError paramError, OffsetTime paramTime) {
        return null;
    }
}
