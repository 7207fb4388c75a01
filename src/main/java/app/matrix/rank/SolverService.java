/*
 * Static entry points for solving equations and polynomials through the shared MathEvaluator.
 * solveEquation picks the unknown with findVariable and passes it to solveForVariable, which asks
 * the engine's Solve for exact roots. If Solve stays unevaluated, solveForVariable falls back to
 * solveNumeric, which scans [-10, 10] in four IntervalWorker threads and merges their roots.
 * solveQuadratic builds closed-form formula strings from three coefficients. solveSet turns a
 * coefficient array into a polynomial with buildPolynomial and converts each root to a decimal or
 * complex result.
 */
package app.matrix.rank;

import android.support.v4.util.ArraySet;
import app.expr.SymbolicExpr;
import app.expr.VariableStore;
import app.expression.ExpressionChecker;
import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import app.solver.result.QuadraticResult;
import app.solver.result.SolutionSet;
import calc.result.BaseResult;
import calc.result.ComplexResult;
import calc.result.DecimalResult;
import calc.result.Result;
import calc.result.RootsResult;
import calc.token.NumberToken;
import calc.token2.SeparatorToken;
import calc.token2.Token;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.eval.Converter;
import math.eval.MathEvaluator;
import app.math.core.EvalException;
import app.math.error.InputChecker;
import calc.error.SyntaxError;

import java.util.ArrayList;
import java.util.Iterator;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IComplexNum;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.INum;

public class SolverService {
   private static final String label = "Solver";

   /**
    * Expects coefficients[0..2] to be a, b and c of a·x²+b·x+c. Each is validated and turned into
    * text, then spliced into formula strings that the engine evaluates.
    */
   public static QuadraticResult solveQuadratic(ExprList[] coefficients, EvaluateConfig config) {
      // Called on the caller's config object, which is not copied here, so square roots of
      // negative discriminants evaluate in complex mode.
      config.setComplexMode(true);
      InputChecker.validate(coefficients[0]);
      InputChecker.validate(coefficients[1]);
      InputChecker.validate(coefficients[2]);
      String aText = ExpressionConverter.toTextWithSettings(coefficients[0], config);
      String bText = ExpressionConverter.toTextWithSettings(coefficients[1], config);
      String cText = ExpressionConverter.toTextWithSettings(coefficients[2], config);
      // Example for a=1, b=-3, c=2: the discriminant text is (-3)*(-3)-4*(1)*(2), which is 1.
      String discriminant = String.format("(%s)*(%s)-4*(%s)*(%s)", new Object[]{bText, bText, aText, cText});
      // x1 takes the plus branch of the square root and x2 the minus branch. In the example that
      // gives (3+1)/2=2 and (3-1)/2=1.
      String x1Expr = String.format("(-(%s)+Sqrt(%s))/(2*(%s))", new Object[]{bText, discriminant, aText});
      String x2Expr = String.format("(-(%s)-Sqrt(%s))/(2*(%s))", new Object[]{bText, discriminant, aText});
      // Vertex of the parabola. In the example, xMinMax = 3/2 and yMinMax = -1/(4·1) = -1/4.
      String xMinMaxExpr = String.format("(-(%s))/(2*(%s))", new Object[]{bText, aText});
      String yMinMaxExpr = String.format("(-(%s))/(4*(%s))", new Object[]{discriminant, aText});
      String lessThanZeroExpr = String.format("(%s)<0", new Object[]{aText});
      MathEvaluator evaluator = MathEvaluator.getInstance();
      Result x1 = MathEvaluator.evaluate(x1Expr, config);
      Result x2 = MathEvaluator.evaluate(x2Expr, config);
      Result xMinMax = MathEvaluator.evaluate(xMinMaxExpr, config);
      Result yMinMax = MathEvaluator.evaluate(yMinMaxExpr, config);
      // Parsed rather than evaluated with config. isTrue is false both when a ≥ 0 and when the
      // sign of a symbolic a cannot be decided.
      boolean lessThanZero = evaluator.parseExpression(lessThanZeroExpr).isTrue();
      return new QuadraticResult(x1, x2, xMinMax, yMinMax, lessThanZero);
   }

   /**
    * Throws EvalException when no unknown can be found.
    */
   public static Result solveEquation(ExprList input, EvaluateConfig config) {
      InputChecker.validate(input);
      // findVariable removes tokens from the list it is given, so it receives this new ExprList
      // rather than input itself.
      ExprList expression = new ExprList(input);
      SymbolicExpr variable = findVariable(expression);
      if(variable == null) {
         throw new EvalException();
      } else {
         return solveForVariable(expression, variable, config);
      }
   }

   /**
    * Builds the Solve command with a copied config that keeps the variable's label unevaluated. If
    * the returned expression still has the Solve head, the exact attempt failed and the numeric
    * search takes over with the original config.
    */
   public static Result solveForVariable(ExprList expression, SymbolicExpr variable, EvaluateConfig config) {
      EvaluateConfig copy = EvaluateConfig.copyOf(config);
      String command = buildSolveCommand(expression, variable, copy.keepVariables(new String[]{variable.getLabel()}));
      org.matheclipse.core.interfaces.IAST solution = (org.matheclipse.core.interfaces.IAST)MathEvaluator.getInstance().parseExpression(command);
      ExpressionConverter.checkNode(solution);
      if(solution.head().equals(F.Solve)) {
         return solveNumeric(expression, variable, config);
      } else {
         RootsResult roots = new RootsResult(variable);

         // Each element i ≥ 1 is a rule list such as {x->2}. Its first rule's part 2 is the root,
         // kept both exactly and after numeric conversion. For example, Solve(x^2-4==0,x) yields
         // two entries.
         for(int i = 1; i < solution.size(); ++i) {
            org.matheclipse.core.interfaces.IAST rule = (org.matheclipse.core.interfaces.IAST)solution.get(i);
            IExpr exact = ((org.matheclipse.core.interfaces.IAST)rule.get(1)).get(2);
            IExpr numeric = Converter.convert(exact);
            ExprList exactList = ExpressionConverter.parseFromNode(exact);
            ExprList numericList = ExpressionConverter.parseFromNode(numeric);
            roots.addResult(exactList, numericList);
         }

         // The symbolic flag follows the caller's calculate type, not the copy.
         roots.setSymbolic(config.getCalculateType() == CalculateType.SYMBOLIC);
         return roots;
      }
   }

   /**
    * Returns the first token of the first root found by the numeric search. The output argument is
    * not read.
    */
   static NumberToken extractRoot(ExprList expression, SymbolicExpr variable, ExprList output, EvaluateConfig config) {
      Result result = solveNumeric(expression, variable, config);
      RootsResult roots = (RootsResult)result;
      ExprList first = (ExprList)roots.computeStrict().get(0);
      return (NumberToken)first.get(0);
   }

   /**
    * Chooses the unknown in three passes: an explicit trailing "separator, variable" pair;
    * otherwise the first symbol labelled "x"; otherwise the only variable label in the list.
    * Returns null when no pass matches.
    */
   private static SymbolicExpr findVariable(ExprList expression) {
      // a trailing separator followed by a variable names the unknown explicitly; both tokens are removed
      if(expression.size() >= 2) {
         Token last = (Token)expression.get(expression.size() - 1);
         Token beforeLast = (Token)expression.get(expression.size() - 2);
         if(beforeLast instanceof SeparatorToken && last instanceof SymbolicExpr) {
            SymbolicExpr named = (SymbolicExpr)last;
            if(VariableStore.isVariable(named)) {
               expression.remove(expression.size() - 1);
               expression.remove(expression.size() - 1);
               return named;
            }
         }
      }

      // This pass accepts a symbol labelled x without checking VariableStore.isVariable.
      Iterator iterator = expression.iterator();

      SymbolicExpr found;
      Token token;
      while(iterator.hasNext()) {
         token = (Token)iterator.next();
         if(token instanceof SymbolicExpr) {
            found = (SymbolicExpr)token;
            if(found.getLabel().equals("x")) {
               return found;
            }
         }
      }

      // A second token passing isVariable raises SyntaxError only when its label differs.
      found = null;
      Iterator secondIterator = expression.iterator();

      while(secondIterator.hasNext()) {
         token = (Token)secondIterator.next();
         if(token instanceof SymbolicExpr) {
            SymbolicExpr candidate = (SymbolicExpr)token;
            if(VariableStore.isVariable(candidate)) {
               if(found != null && !found.getLabel().equals(candidate.getLabel())) {
                  throw new SyntaxError("Variable error");
               }

               found = candidate;
            }
         }
      }

      return found;
   }

   /**
    * coefficients[0] belongs to the highest power, since index = length-power-1. Empty
    * coefficients are skipped, and "+" is only written between emitted terms. Example: {1, empty,
    * -4} with x gives "(1)*x^2+(-4)". All-empty input gives an empty string. Like solveQuadratic,
    * it sets complex mode on the caller's config.
    */
   public static String buildPolynomial(ExprList[] coefficients, EvaluateConfig config, String variableName) {
      config.setComplexMode(true);
      StringBuilder builder = new StringBuilder();

      for(int power = coefficients.length - 1; power >= 0; --power) {
         ExprList coefficient = coefficients[coefficients.length - power - 1];
         if(!coefficient.isEmpty()) {
            InputChecker.validate(coefficient);
            String text = ExpressionConverter.toTextWithSettings(coefficient, config);
            if(builder.length() != 0) {
               builder.append("+");
            }

            builder.append("(");
            builder.append(text);
            builder.append(")");
            // Power 0 gets no variable, and power 1 gets no exponent.
            if(power != 0) {
               builder.append("*");
               builder.append(variableName);
               if(power != 1) {
                  builder.append("^");
                  builder.append(power);
               }
            }
         }
      }

      return builder.toString();
   }

   /**
    * The unknown is always named x. Each root's exact value goes into values. Only roots that
    * convert to a real or complex number go into results, so the two lists can differ in length
    * when a root stays symbolic.
    */
   public static SolutionSet solveSet(ExprList[] coefficients, EvaluateConfig config) {
      String command = String.format("Solve(%s==0, x)", new Object[]{buildPolynomial(coefficients, config, "x")});
      org.matheclipse.core.interfaces.IAST solution = (org.matheclipse.core.interfaces.IAST)MathEvaluator.getInstance().parseExpression(command);
      int size = solution.size();
      ArrayList<Result> results = new ArrayList<>();
      ArrayList<IExpr> values = new ArrayList<>();

      for(int i = 1; i < size; ++i) {
         org.matheclipse.core.interfaces.IAST rules = (org.matheclipse.core.interfaces.IAST)solution.get(i);
         org.matheclipse.core.interfaces.IAST rule = (org.matheclipse.core.interfaces.IAST)rules.get(1);
         IExpr value = rule.get(2);
         values.add(value);
         IExpr numeric = Converter.convert(value);
         BaseResult result;
         if(numeric instanceof INum) {
            INum real = (INum)numeric;
            result = new DecimalResult(real.doubleValue());
         } else {
            if(!(numeric instanceof IComplexNum)) {
               continue;
            }

            IComplexNum complex = (IComplexNum)numeric;
            result = new ComplexResult(complex.getRealPart(), complex.getImaginaryPart());
         }

         results.add(result);
      }

      return new SolutionSet(results, values);
   }

   /**
    * Numeric fallback that finds roots only inside [-10, 10]. A null config is replaced by a
    * default one, and a non-null one is copied before the variable is kept symbolic.
    */
   public static Result solveNumeric(ExprList expression, SymbolicExpr variable, EvaluateConfig config) {
      // the range is split into intervals that are searched for roots in parallel threads
      double[] bounds = new double[]{-10.0D, -5.0D, 0.0D, 5.0D, 10.0D};
      // 20/1024 = 0.01953125, the same step for each of the four sub-ranges.
      double step = (bounds[bounds.length - 1] - bounds[0]) / 1024.0D;
      InputChecker.validate(expression);
      config = config == null?EvaluateConfig.createDefault():EvaluateConfig.copyOf(config);
      config = config.keepVariables(new String[]{variable.getLabel()});
      String text = ExpressionConverter.toTextWithSettings(expression, config);
      ArrayList workers = new ArrayList();

      // Four workers cover [-10,-5], [-5,0], [0,5] and [5,10]; shared endpoints lie in two ranges.
      for(int i = 0; i < bounds.length - 1; ++i) {
         int next = i + 1;
         workers.add(new IntervalWorker(text, variable, config, bounds[i], bounds[next], step));
      }

      ArrayList threads = new ArrayList();
      Iterator iterator = workers.iterator();

      while(iterator.hasNext()) {
         IntervalWorker worker = (IntervalWorker)iterator.next();
         threads.add(new Thread(worker));
      }

      // Every thread is started before any join, so the four scans run at once.
      iterator = threads.iterator();

      while(iterator.hasNext()) {
         Thread thread = (Thread)iterator.next();
         thread.start();
      }

      // join waits for each worker, so each getResult below is read after its scan ends.
      iterator = threads.iterator();

      while(iterator.hasNext()) {
         Thread thread = (Thread)iterator.next();

         try {
            thread.join();
         } catch (InterruptedException e) {
            ;
         }
      }

      // The ArraySet drops equal Double values, such as a root at a shared endpoint that two
      // workers report.
      ArraySet<Double> roots = new ArraySet<>();
      Iterator workerIterator = workers.iterator();

      while(workerIterator.hasNext()) {
         IntervalWorker worker = (IntervalWorker)workerIterator.next();
         ArraySet<Double> found = worker.getResult();
         roots.addAll(found);
      }

      RootsResult result = new RootsResult(variable);
      Iterator rootIterator = roots.iterator();

      while(rootIterator.hasNext()) {
         Double root = (Double)rootIterator.next();
         // A numeric root has no exact form, so the same single-number list serves as both.
         ExprList value = new ExprList(new Token[]{new NumberToken(root)});
         result.addResult(value, value);
      }

      return result;
   }

   /**
    * If the expression already contains an equals sign, it is passed as the equation. Otherwise
    * "==0" is appended, so x^2-4 becomes Solve(x^2-4==0,x).
    */
   private static String buildSolveCommand(ExprList expression, SymbolicExpr variable, EvaluateConfig config) {
      String text = ExpressionConverter.toTextWithSettings(expression, config);
      String variableName = variable.getLabel();
      String format;
      Object[] arguments;
      if(ExpressionChecker.containsEquals(expression)) {
         format = "Solve(%s,%s)";
         arguments = new Object[]{text, variableName};
      } else {
         format = "Solve(%s==0,%s)";
         arguments = new Object[]{text, variableName};
      }

      return String.format(format, arguments);
   }
}
