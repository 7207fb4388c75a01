/*
 * Declares an abstract class in this package with no members.
 */
package app.matrix.presenter;

abstract class PresenterContract {}
