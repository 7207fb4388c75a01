/*
 * Abstract base that only declares four fields for subclasses and defines no behaviour.
 */
package com.soltavik.calc.casio.n.b;

import java.time.OffsetTime;

@SuppressWarnings("all")
abstract class StreamBase {

    transient Cloneable cloneable;

    public StackTraceElement element;

    public Comparable comparable;

    public OffsetTime offsetTime;

}
