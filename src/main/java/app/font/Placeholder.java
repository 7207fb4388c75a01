/*
 * Declares an empty public class with no members.
 */
package app.font;

public class Placeholder {
}
