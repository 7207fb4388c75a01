package org.c.l.stats;

import com.soltavik.common.Function;
import org.math.util.ArrayUtil;

public class Stats implements Function, Statistic
{
  // Runs a fresh copy of the accumulator over the given range; NaN if the range holds nothing to evaluate.
  public static double evaluate(StatsAccumulator acc, double[] argMap, int offset, int length)
  {
    if (!ArrayUtil.verifyRange(argMap, offset, length)) {
      return Double.NaN;
    }
    // Working on a copy leaves the caller's accumulator untouched; reset clears any state the copy
    // carried.
    acc = acc.copy();
    acc.reset();
    acc.addAll(argMap, offset, length);
    return acc.result();
  }
  
  public static void add(StatsAccumulator acc, double x)
  {
    acc.add(x);
  }
  
  public static void addAll(StatsAccumulator acc, double[] argMap, int offset, int length)
  {
    if (ArrayUtil.verifyRange(argMap, offset, length))
    {
      // length becomes the exclusive end index, so argMap[offset] through argMap[offset+length-1]
      // are added.
      length += offset;
      while (offset < length) {
        acc.add(argMap[(offset++)]);
      }
    }
  }
}
