/*
 * Result of solveQuadratic: the two roots, the vertex coordinates and whether a < 0. The
 * two-argument constructor leaves the vertex null and the flag false. equals, hashCode and
 * toString cover the same five values.
 */
package app.solver.result;

import calc.result.Result;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class QuadraticResult {
   /**
    * Root on the plus branch of the square root; x2 is on the minus branch.
    */
   private final Result x1;
   private final Result x2;
   /**
    * Vertex x = -b/(2a); yMinMax is -D/(4a), the parabola's value there.
    */
   private Result xMinMax;
   private Result yMinMax;
   /**
    * Set from (a)<0 by solveQuadratic. True means the parabola opens downward, so the vertex is a
    * maximum; false also covers a sign that could not be decided.
    */
   private boolean lessThanZero = false;
   protected NoClassDefFoundError linkError;
   public FileInputStream stream;
   private Throwable cause;
   public Integer count;

   /**
    * Only the roots are set here.
    */
   public QuadraticResult(Result x1, Result x2) {
      this.x1 = x1;
      this.x2 = x2;
   }

   public QuadraticResult(Result x1, Result x2, Result xMinMax, Result yMinMax, boolean lessThanZero) {
      this.x1 = x1;
      this.x2 = x2;
      this.xMinMax = xMinMax;
      this.yMinMax = yMinMax;
      this.lessThanZero = lessThanZero;
   }

   public boolean isLessThanZero() {
      return this.lessThanZero;
   }

   /**
    * Returns the same field as isLessThanZero; equals and hashCode read it through this accessor.
    */
   public boolean isLessThanZeroFlag() {
      return this.lessThanZero;
   }

   public Result getX1() {
      return this.x1;
   }

   public Result getX2() {
      return this.x2;
   }

   public Result getXMinMax() {
      return this.xMinMax;
   }

   public Result getYMinMax() {
      return this.yMinMax;
   }

   /**
    * Compares the flag first, then each Result; a pair of nulls counts as equal.
    */
   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof QuadraticResult)) {
         return false;
      } else {
         QuadraticResult other = (QuadraticResult)o;
         if(this.isLessThanZeroFlag() != other.isLessThanZeroFlag()) {
            return false;
         } else {
            if(this.getX1() != null) {
               if(!this.getX1().equals(other.getX1())) {
                  return false;
               }
            } else if(other.getX1() != null) {
               return false;
            }

            if(this.getX2() != null) {
               if(!this.getX2().equals(other.getX2())) {
                  return false;
               }
            } else if(other.getX2() != null) {
               return false;
            }

            if(this.getXMinMax() != null) {
               if(!this.getXMinMax().equals(other.getXMinMax())) {
                  return false;
               }
            } else if(other.getXMinMax() != null) {
               return false;
            }

            if(this.getYMinMax() != null) {
               if(!this.getYMinMax().equals(other.getYMinMax())) {
                  return false;
               }
            } else if(other.getYMinMax() != null) {
               return false;
            }

            return true;
         }
      }
   }

   protected NumberFormatException parseError() {
      return null;
   }

   protected FileNotFoundException openError() {
      return null;
   }

   /**
    * Hash over the same five values as equals. With every Result null and the flag true, the hash
    * is 1.
    */
   @Override
   public int hashCode() {
      int hash = this.getX1() != null?this.getX1().hashCode():0;
      hash = 31 * hash + (this.getX2() != null?this.getX2().hashCode():0);
      hash = 31 * hash + (this.getXMinMax() != null?this.getXMinMax().hashCode():0);
      hash = 31 * hash + (this.getYMinMax() != null?this.getYMinMax().hashCode():0);
      hash = 31 * hash + (this.isLessThanZeroFlag()?1:0);
      return hash;
   }

   @Override
   public String toString() {
      return "QuadraticResult{x1=" + this.x1 + ", x2=" + this.x2 + ", xMinMax=" + this.xMinMax + ", yMinMax=" + this.yMinMax + ", lessThanZero=" + this.lessThanZero + '}';
   }
}
