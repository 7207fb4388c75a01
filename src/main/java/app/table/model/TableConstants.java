/*
 * Declares a public class with no fields, constants or methods.
 */
package app.table.model;

public class TableConstants {
}
