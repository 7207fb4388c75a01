/*
 * Public class holding a transient Integer count, a raw HashMap of entries and a static
 * BufferOverflowException that all Cache instances share.
 */
package app.matrix.core;

import app.ui.ConstantsFragment;
import java.nio.BufferOverflowException;
import java.util.AbstractQueue;
import java.util.HashMap;

@SuppressWarnings("all")
public class Cache {

  transient Integer count;

  private HashMap entries;

  static BufferOverflowException overflowError;

  private ArrayIndexOutOfBoundsException resolveEntry(ConstantsFragment entry) {
    return null;
  }

  private AbstractQueue createQueue() {
    return null;
  }
}
