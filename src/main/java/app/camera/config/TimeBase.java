/*
 * Abstract base holding a pending LinkageError and a volatile zone offset.
 */
package app.camera.config;

import java.time.ZoneOffset;

abstract class TimeBase {

    protected LinkageError pendingError;
    volatile ZoneOffset offset;
}
