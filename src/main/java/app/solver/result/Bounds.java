/*
 * Serializable result holder in one of two shapes: three Results (lower, middle, upper) or two
 * boolean flags. Each constructor sets only its own group, so the other group keeps null or false.
 * The remaining helper methods return null.
 */
package app.solver.result;

import calc.result.Result;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.DoubleBuffer;

public class Bounds implements Serializable {
   private Result lower;
   private Result middle;
   private Result upper;
   private boolean hasLower;
   private boolean hasUpper;
   protected IllegalThreadStateException errorState;
   private NoSuchMethodError methodError;

   /**
    * The flags stay false with this constructor.
    */
   public Bounds(Result lower, Result middle, Result upper) {
      this.lower = lower;
      this.middle = middle;
      this.upper = upper;
   }

   /**
    * lower, middle and upper stay null with this constructor.
    */
   public Bounds(boolean hasLower, boolean hasUpper) {
      this.hasLower = hasLower;
      this.hasUpper = hasUpper;
   }

   private NoSuchMethodError lookupMethod() {
      return null;
   }

   public Result getUpper() {
      return this.upper;
   }

   public Result getLower() {
      return this.lower;
   }

   public Result getMiddle() {
      return this.middle;
   }

   public boolean isHasLower() {
      return this.hasLower;
   }

   public boolean isHasUpper() {
      return this.hasUpper;
   }

   protected DoubleBuffer toBuffer() {
      return null;
   }

   protected ByteArrayOutputStream toStream() {
      return null;
   }

   public Iterable iterate() {
      return null;
   }
}
