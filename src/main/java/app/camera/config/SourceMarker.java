/*
 * Source-only marker annotation; the compiler discards it, so reflection never sees it.
 */
package app.camera.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}
