/*
 * Growable last-in-first-out stack of bytes backed by an array that starts at eight slots and
 * doubles when full. clear only resets the count and keeps the array, and toArray copies the live
 * bytes bottom first.
 */
package org.d.expr;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

class ByteStack
{
  public BufferedOutputStream outputStream;
  protected InputStream inputStream;
  protected BigDecimal decimal;
  private byte[] buffer = new byte[8];
  private int length = 0;
  private ShortBuffer sBuffer;
  
  void clear()
  {
    this.length = 0;
  }
  
  void push(byte b)
  {
    if (this.length >= this.buffer.length)
    {
      // Doubling keeps pushes amortised constant: 8 slots grow to 16, then 32.
      byte[] copy = new byte[this.buffer.length << 1];
      System.arraycopy(this.buffer, 0, copy, 0, this.buffer.length);
      this.buffer = copy;
    }
    this.buffer[(this.length++)] = b;
  }
  
  byte pop()
  {
    // On an empty stack this index is -1, so the array access throws
    // ArrayIndexOutOfBoundsException.
    return this.buffer[(--this.length)];
  }
  
  byte[] toArray()
  {
    byte[] array = new byte[this.length];
    System.arraycopy(this.buffer, 0, array, 0, this.length);
    return array;
  }
}
