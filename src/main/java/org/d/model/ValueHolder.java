/*
 * Mutable holder with one public Number field, which is null until assigned.
 */
package org.d.model;

public class ValueHolder
{
  public Number value;
}
