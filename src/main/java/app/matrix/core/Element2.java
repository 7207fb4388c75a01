/*
 * Generic contract for an item with a readable and writable value of type T, plus a text label.
 */
package app.matrix.core;

public interface Element2<T> {

  T getValue();

  String getLabel();

  void setValue(T value);

}
