/*
 * Runtime-retained method annotation naming a ViewListener type in target, which defaults to
 * ViewListener itself. Reflection can read it from annotated methods.
 */
package app.camera.config;

import app.camera.ViewListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ProviderBinding {

    Class<? extends ViewListener> target() default ViewListener.class;
}
