/*
 * Declares an empty, package-private abstract class with no members.
 */
package app.core.geometry;

abstract class AbstractBase
{

}
