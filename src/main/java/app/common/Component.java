package app.common;

/**
 * Type of the unused holder field in units.pressure2.UnitLookup; it carries no members.
 */
public class Component {
}
