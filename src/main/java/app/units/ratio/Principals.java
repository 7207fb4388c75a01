/*
 * Keeps one static owner Principal shared by every instance; resolve is final and returns null for
 * any four arguments.
 */
package app.units.ratio;

import app.matrix2.Matrix2;

import java.nio.ByteBuffer;
import java.security.Principal;

public class Principals {
  private NegativeArraySizeException marker;
  static Principal owner;

  final NullPointerException resolve(ClassNotFoundException notFound, VerifyError verifyError, Matrix2 matrix, ByteBuffer buffer) {
    return null;
  }
}
