/*
 * Decides whether a linear system of two equations in two unknowns, stored as a 2x3 matrix, is
 * consistent and, if so, solves it with the Symja engine. Cell text from ExpressionConverter is
 * assembled into list literals for the 2x2 coefficient block, the augmented matrix and the
 * right-hand column, and the MatrixRank of the first two is compared. Equal ranks below 2 give
 * Pair(false,true), equal ranks of 2 lead to LinearSolve and a Pair of the two solution values,
 * and any other outcome gives Pair(true,false).
 */
package app.matrix.rank;

import static app.expression.ExpressionConverter.toTextWithSettings;

import java.io.FileWriter;
import java.nio.FloatBuffer;

import app.expression.ExpressionConverter;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;
import calc.result.ExpressionResult;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.solver.result.Pair;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class Rank2Solver implements Evaluator {


    private FloatBuffer buffer;
    public FileWriter writer;
    protected IllegalStateException pendingError;

    /**
     * Needs at least two rows and three columns, because cells up to (1,2) are read; columns 0 and
     * 1 are coefficients and column 2 is the right-hand side. Example: {{1,2,3},{2,4,5}} has
     * coefficient rank 1 but augmented rank 2, so the ranks differ and Pair(true,false) is
     * returned.
     */
    public Pair computeRank(Matrix2 matrix,EvaluateConfig config) {

        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();

        sb1.append("{")
                .append("{");

        sb1.append(toTextWithSettings(matrix.get(0,0),config))
                .append(",")
                .append(toTextWithSettings(matrix.get(0,1),config))
                .append("}");


        sb1.append(",{")
                .append(toTextWithSettings(matrix.get(1,0),config))
                .append(",")
                .append(toTextWithSettings(matrix.get(1,1),config))
                .append("}");

        sb1.append("}");



        // Augmented matrix: the same two rows with column 2 kept, so its rank is higher than the
        // coefficient rank only when the right-hand side contradicts the equations.
        sb2.append("{")
                .append("{");

        sb2.append(toTextWithSettings(matrix.get(0,0),config))
                .append(",")
                .append(toTextWithSettings(matrix.get(0,1),config))
                .append(",")
                .append(toTextWithSettings(matrix.get(0,2),config))
                .append("}");


        sb2.append(",{")
                .append(toTextWithSettings(matrix.get(1,0),config))
                .append(",")
                .append(toTextWithSettings(matrix.get(1,1),config))
                .append(",")
                .append(toTextWithSettings(matrix.get(1,2),config))
                .append("}");

        sb2.append("}");



        // Right-hand column as a flat list, for example {3,4} for rows ending in 3 and 4; it is
        // parsed only when LinearSolve runs.
        sb3.append("{");

        sb3.append(toTextWithSettings(matrix.get(0,2),config))
                .append(",")
                .append(toTextWithSettings(matrix.get(1,2),config))
                .append("}");



        String s1 = String.format("MatrixRank(%s)",sb1);
        String s2 = String.format("MatrixRank(%s)",sb2);


        MathEvaluator evaluator = MathEvaluator.getInstance();



        IExpr exprD1 = evaluator.parseExpression(s1);
        IExpr exprD2 = evaluator.parseExpression(s2);

        // Anything other than a True comparison, including one left undecided because the ranks
        // did not reduce to numbers, counts as unequal and ends at Pair(true,false).
        boolean isRank1 = exprD1.equalTo(exprD2).isTrue();

        if(isRank1){ // equal rank of coefficient and augmented matrix

            IExpr detd22 = exprD1.less(F.num(2.0));

            // Equal ranks below 2 mean rank 0 or 1, so no unique solution exists. Example:
            // {{1,2,3},{2,4,6}} has rank 1 for both matrices, and Pair(false,true) is returned.
            boolean isRank0 = evaluator.evaluateWithTimeout(detd22).isTrue();

            if(isRank0){
                return new Pair(false,true);
            }else{


                String ab = sb3.toString();
                String number1 = sb1.toString();


                IExpr expr2 = evaluator.parseExpression(number1);
                IExpr expr1 = evaluator.parseExpression(ab);

                // The cast assumes LinearSolve returns a list; its parts start at index 1 because
                // index 0 is the head. Example: {{1,0,3},{0,1,4}} has rank 2 for both matrices and
                // LinearSolve gives {3,4}, so value1 is 3 and value2 is 4.
                IAST vectors = (IAST) evaluator.evaluateValue(F.LinearSolve(expr2,expr1),config);

                IExpr value1 = vectors.get(1);
                IExpr value2 = vectors.get(2);


                ExprList a = ExpressionConverter.parseFromNode(value1);
                ExprList b = ExpressionConverter.parseFromNode(value2);


                return new Pair(new ExpressionResult(a),new ExpressionResult(b));


            }

        }


        return new Pair(true,false);
    }


    /**
     * Evaluator entry point; callers receive the Pair typed as Object and must cast it back.
     */
    @Override
    public Object solve(Matrix2 matrix,EvaluateConfig config) {
        return computeRank(matrix,config);
    }

}
