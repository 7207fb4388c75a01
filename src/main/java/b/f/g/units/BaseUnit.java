/*
 * Declares an empty package-private abstract class with no members.
 */
package b.f.g.units;

abstract class BaseUnit {
}
