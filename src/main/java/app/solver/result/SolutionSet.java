/*
 * Vector-style result of solveSet pairing numeric roots with their exact expressions. toExpression
 * and getOutput show only the first root; getVectors returns the exact expressions.
 */
package app.solver.result;

import app.matrix2.ExprList;
import app.settings3.NumberFormatSettings;
import calc.result.BaseResult;
import calc.result.Result;
import calc.result.VectorResult;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class SolutionSet extends BaseResult implements VectorResult {
   private final ArrayList<Result> solutions;
   /**
    * Exact root expressions from the engine. This list may be longer than solutions when some
    * roots did not convert to numbers.
    */
   private final ArrayList<IExpr> variables;
   protected IllegalArgumentException failure;

   public SolutionSet(ArrayList<Result> solutions, ArrayList<IExpr> variables) {
      this.solutions = solutions;
      this.variables = variables;
   }

   /**
    * Uses only the first solution; an empty list makes ArrayList.get(0) throw
    * IndexOutOfBoundsException, as in getOutput.
    */
   @Override
   public ExprList toExpression(NumberFormatSettings settings) {
      return this.solutions.get(0).toExpression(settings);
   }

   @Override
   public ArrayList<IExpr> getVectors() {
      return this.variables;
   }

   public ArrayList<Result> getSolutions() {
      return this.solutions;
   }

   /**
    * Returns a new empty ExprList on each call.
    */
   @Override
   public ExprList getInput() {
      return new ExprList();
   }

   @Override
   public ExprList getOutput() {
      return this.solutions.get(0).getOutput();
   }

   @Override
   public String toString() {
      return this.solutions.toString();
   }
}
