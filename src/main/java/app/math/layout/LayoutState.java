/*
 * Package-private abstract holder of a volatile System field and a private Cloneable field.
 */
package app.math.layout;

abstract class LayoutState {

    volatile System system;

    private Cloneable snapshot;

}
