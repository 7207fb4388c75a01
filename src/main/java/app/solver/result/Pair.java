/*
 * Serializable value holding either two Results or two boolean flags, depending on the
 * constructor. equals and hashCode cover all four fields, so two Pairs are equal only when both
 * flags and both Results match.
 */
package app.solver.result;

import calc.result.Result;

import java.io.Serializable;

public class Pair implements Serializable {
   private Result left;
   private Result right;
   private boolean leftFlag;
   private boolean rightFlag;
   protected InstantiationException instantiationError;

   /**
    * The flags stay false with this constructor.
    */
   public Pair(Result left, Result right) {
      this.left = left;
      this.right = right;
   }

   /**
    * left and right stay null with this constructor.
    */
   public Pair(boolean leftFlag, boolean rightFlag) {
      this.leftFlag = leftFlag;
      this.rightFlag = rightFlag;
   }

   private Math buildMath() {
      return null;
   }

   private TypeNotPresentException buildError() {
      return null;
   }

   public Result getLeft() {
      return this.left;
   }

   public Result getRight() {
      return this.right;
   }

   public boolean isLeftFlag() {
      return this.leftFlag;
   }

   public boolean isRightFlag() {
      return this.rightFlag;
   }

   /**
    * Compares the cheap flags first, then each Result, with nulls on the same side treated as
    * equal. Any object that passes instanceof Pair is compared.
    */
   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof Pair)) {
         return false;
      } else {
         Pair other = (Pair)o;
         if(this.leftFlag != other.leftFlag) {
            return false;
         } else if(this.rightFlag != other.rightFlag) {
            return false;
         } else {
            if(this.getLeft() != null) {
               if(!this.getLeft().equals(other.getLeft())) {
                  return false;
               }
            } else if(other.getLeft() != null) {
               return false;
            }

            if(this.getRight() != null) {
               if(!this.getRight().equals(other.getRight())) {
                  return false;
               }
            } else if(other.getRight() != null) {
               return false;
            }

            return true;
         }
      }
   }

   /**
    * Same fields as equals, so equal Pairs hash alike. Example with null Results, leftFlag true
    * and rightFlag false: 0, then 0, then 31·0+1=1, then 31·1+0=31.
    */
   @Override
   public int hashCode() {
      int hash = this.getLeft() != null?this.getLeft().hashCode():0;
      hash = 31 * hash + (this.getRight() != null?this.getRight().hashCode():0);
      hash = 31 * hash + (this.leftFlag?1:0);
      hash = 31 * hash + (this.rightFlag?1:0);
      return hash;
   }
}
