/*
 * Classifies a linear system, given as an augmented matrix, by comparing symbolic ranks and solves
 * it when the ranks allow. checkRank splits the cells into coefficient columns and the last
 * constants column, formats both as text, and asks the shared MathEvaluator for MatrixRank of the
 * coefficient and augmented matrices. Differing ranks, or a shared rank below the unknown count,
 * end in a flag-only RankCheck. Otherwise checkSolvable runs LinearSolve and packs the solution
 * entries into a RankCheck. solve is the Evaluator entry point and only delegates to checkRank.
 */
package app.matrix.rank;

import app.expression.ExpressionConverter;
import app.matrix.variable.VariableFactory;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.solver.result.RankCheck;
import app.token.VectorTokens;
import calc.result.SimpleResult;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;

import java.io.FileNotFoundException;
import java.math.BigDecimal;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class MatrixRankSolver implements Evaluator {
   public Number value;

   private String matrixToString(ExprList[][] rows, EvaluateConfig config) {
      return VariableFactory.wrapRows(rows).formatElements(config);
   }

   private String vectorToString(ExprList[][] rows, EvaluateConfig config) {
      return VectorTokens.createVectorFromArray(rows).formatElements(config);
   }

   public RankCheck checkRank(Matrix2 matrix, EvaluateConfig config) {
      ExprList[][] augmented = matrix.getCells();
      // The coefficient matrix is the augmented one minus its last column. Row 0 fixes the width,
      // so there must be at least one row and every row must have row 0's length, or augmented[0]
      // or arraycopy throws.
      ExprList[][] coefficients = new ExprList[augmented.length][augmented[0].length - 1];

      for(int row = 0; row < augmented.length; ++row) {
         System.arraycopy(augmented[row], 0, coefficients[row], 0, augmented[row].length - 1);
      }

      int columns = augmented[0].length;

      // The last column is copied into a single 1×n row, which VectorTokens formats as the
      // right-hand side; rows {1,2,5} and {3,4,6} give constants {5,6}.
      ExprList[][] constants = new ExprList[1][augmented.length];

      for(int row = 0; row < augmented.length; ++row) {
         constants[0][row] = augmented[row][columns - 1];
      }

      String matrixText = this.matrixToString(coefficients, config);
      String augmentedText = this.matrixToString(augmented, config);
      String vectorText = this.vectorToString(constants, config);
      System.out.println("matrixAStr = " + matrixText);
      System.out.println("matrixA1Str = " + augmentedText);
      System.out.println("matrixBStr = " + vectorText);
      // Worked cases with a 2×3 augmented matrix, where columns is 3 and there are 2 unknowns:
      // ranks 2 and 2 lead to checkSolvable; ranks 1 and 1 give RankCheck(false, true) because 1 <
      // 2; ranks 1 and 2 give RankCheck(true, false). If the engine cannot decide the equality,
      // equalTo is not F.True and the result is also RankCheck(true, false).
      String rankCommand = "MatrixRank(" + matrixText + ")";
      String augmentedRankCommand = "MatrixRank(" + augmentedText + ")";
      MathEvaluator evaluator = MathEvaluator.getInstance();
      // When rank.A(augmentedRank) equals aa.ns, the outcome is (false, true) if the simplified
      // rank.G(columns - 1) gives true from bF_, and checkSolvable otherwise. In every other case the
      // outcome is RankCheck(true, false).
      IExpr rank = evaluator.parseExpression(rankCommand);
      IExpr augmentedRank = evaluator.parseExpression(augmentedRankCommand);
      System.out.println("rankA = " + rank);
      System.out.println("rankA1 = " + augmentedRank);
      // compares the rank of the coefficient matrix with that of the augmented matrix
      return rank.equalTo(augmentedRank).equals(F.True)?(evaluator.simplify(rank.less(F.num(columns - 1))).isTrue()?new RankCheck(false, true):this.checkSolvable(matrixText, vectorText)):new RankCheck(true, false);
   }

   /**
    * Runs LinearSolve on the coefficient text and the constants vector. If the result still has a
    * LinearSolve head, the engine left it unevaluated and RankCheck(false, true) is returned.
    * Otherwise entries 1 to 4 of the result list become the four RankCheck results, absent ones
    * stay null, and entries past the fourth are not kept.
    */
   private RankCheck checkSolvable(String matrixText, String vectorText) {
      MathEvaluator evaluator = MathEvaluator.getInstance();
      IExpr matrix = evaluator.parseExpression(matrixText);
      IExpr vector = evaluator.parseExpression(vectorText);
      IExpr command = F.LinearSolve(matrix, vector);
      org.matheclipse.core.interfaces.IAST solution = (org.matheclipse.core.interfaces.IAST)evaluator.simplify(command);
      if(solution.head().equals(F.LinearSolve)) {
         return new RankCheck(false, true);
      } else {
         IExpr first = solution.get(1);
         IExpr second = solution.size() > 2 ? solution.get(2) : null;
         IExpr third = solution.size() > 3 ? solution.get(3) : null;
         IExpr fourth = solution.size() > 4 ? solution.get(4) : null;
         SimpleResult firstResult = new SimpleResult(ExpressionConverter.parseFromNode(first));
         SimpleResult secondResult = second == null ? null : new SimpleResult(ExpressionConverter.parseFromNode(second));
         SimpleResult thirdResult = third == null ? null : new SimpleResult(ExpressionConverter.parseFromNode(third));
         SimpleResult fourthResult = fourth == null ? null : new SimpleResult(ExpressionConverter.parseFromNode(fourth));
         return new RankCheck(firstResult, secondResult, thirdResult, fourthResult);
      }
   }

   protected BigDecimal toDecimal() {
      return null;
   }

   protected NoSuchFieldException missingField() {
      return null;
   }

   @Override
   public Object solve(Matrix2 matrix, EvaluateConfig config) {
      return this.checkRank(matrix, config);
   }

   public ThreadLocal createLocal() {
      return null;
   }

   public FileNotFoundException openError() {
      return null;
   }
}
