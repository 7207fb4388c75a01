package org.c.l.stats;

/**
 * Marks a statistic over a range of values (StatsAccumulator is one).
 */
public interface Statistic {
}
