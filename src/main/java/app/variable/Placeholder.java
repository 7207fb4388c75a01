/*
 * An empty public class with no fields or methods besides the implicit default constructor.
 */
package app.variable;

public class Placeholder {

}
