/*
 * Contract for a resettable running statistic: values are added one at a time or by array range,
 * result and count read it, and copy duplicates it.
 */
package org.c.l.stats;

import com.soltavik.common.Function;

public interface StatsAccumulator extends Function, Statistic
{
  public abstract double result();
  
  public abstract long count();
  
  public abstract void add(double value);
  
  public abstract void addAll(double[] values, int begin, int length);
  
  public abstract void reset();
  
  public abstract StatsAccumulator copy();
}
