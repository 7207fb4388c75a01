/*
 * Declares an empty public class with no fields or methods.
 */
package app.camera.config;

public class Placeholder {
}
