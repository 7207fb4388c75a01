/*
 * Empty package-private abstract class with no members for subclasses to inherit.
 */
package app.unit;

abstract class UnitRegistryBase {
}
