/*
 * Decides whether a linear system of three equations, stored as a 3x4 matrix, is consistent and,
 * when it has full rank, solves it with the Symja engine. Cell text from ExpressionConverter is
 * assembled into list literals for the 3x3 coefficient block, the 3x4 augmented matrix and the
 * right-hand column, and the MatrixRank of the first two is compared. Equal ranks below 3 give
 * Bounds(false,true), equal ranks of 3 lead to LinearSolve and a Bounds of three solution values,
 * and anything else gives Bounds(true,false). solve exposes computeRank through the Evaluator
 * interface.
 */
package app.matrix.rank;

import java.io.BufferedInputStream;
import java.io.FilterOutputStream;
import java.math.RoundingMode;

import app.expression.ExpressionConverter;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;
import calc.result.ExpressionResult;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.solver.result.Bounds;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class Rank3Solver implements Evaluator{

    public RoundingMode roundingMode;

    /**
     * Needs at least three rows and four columns, as cells up to (2,3) are read; columns 0 to 2
     * are coefficients and column 3 is the right-hand side. sb1 and sb3 are reused as LinearSolve
     * arguments, so both must list the rows in the same order.
     */
    public Bounds computeRank(Matrix2 matrix,EvaluateConfig config){


        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();


        sb1.append("{");
        sb1.append("{");

        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(0,0),config));
        sb1.append(",");
        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(0,1),config));
        sb1.append(",");
        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(0,2),config));
        sb1.append("}");

        sb1.append(",{");
        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(1,0),config));
        sb1.append(",");
        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(1,1),config));
        sb1.append(",");
        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(1,2),config));
        sb1.append("}");

        sb1.append(",{");
        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(2,0),config));
        sb1.append(",");
        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(2,1),config));
        sb1.append(",");
        sb1.append(ExpressionConverter.toTextWithSettings(matrix.get(2,2),config));
        sb1.append("}");
        sb1.append("}");



        // Same three rows with column 3 appended; its rank can exceed the coefficient rank by at
        // most one, and that gap is what marks an inconsistent system.
        sb2.append("{")
                .append("{");

        sb2.append(ExpressionConverter.toTextWithSettings(matrix.get(0,0),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(0,1),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(0,2),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(0,3),config))
                .append("}");


        sb2.append(",{")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(1,0),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(1,1),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(1,2),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(1,3),config))
                .append("}");


        sb2.append(",{")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(2,0),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(2,1),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(2,2),config))
                .append(",")
                .append(ExpressionConverter.toTextWithSettings(matrix.get(2,3),config))
                .append("}");


        sb2.append("}");



        sb3.append("{");

        sb3.append(ExpressionConverter.toTextWithSettings(matrix.get(0,3),config));
        sb3.append(",");
        sb3.append(ExpressionConverter.toTextWithSettings(matrix.get(1,3),config));
        sb3.append(",");
        sb3.append(ExpressionConverter.toTextWithSettings(matrix.get(2,3),config));

        sb3.append("}");



        String s1 = "MatrixRank("+sb1+")";
        String s2 = "MatrixRank("+sb2+")";


        MathEvaluator evaluator = MathEvaluator.getInstance();


        IExpr exprD1 = evaluator.parseExpression(s1);
        IExpr exprD2 = evaluator.parseExpression(s2);

        // The == test compares against the F.True constant by reference, so only a comparison that
        // evaluates to exactly that symbol counts. A False or undecided result goes to
        // Bounds(true,false). Example: {{1,1,1,1},{1,1,1,2},{0,0,1,0}} has coefficient rank 2 but
        // augmented rank 3.
        boolean isRank3 = exprD1.equalTo(exprD2) == F.True;


        if(isRank3){ // equal rank of coefficient and augmented matrix

            // The simplified result of exprD1.less(F.num(3.0)) alone decides, through bF_(), whether
            // Bounds(false,true) is returned.
            IExpr detd22 = exprD1.less(F.num(3.0));
            // Example: in {{1,2,3,6},{2,4,6,12},{0,1,1,2}} the second row is twice the first, so
            // both ranks are 2, 2<3 simplifies to True and Bounds(false,true) is returned.
            IExpr detS = evaluator.simplify(detd22);

            if(detS.isTrue()){
                return new Bounds(false,true);
            }else{

                String number2 = sb3.toString();
                String number1 = sb1.toString();


                IExpr expr2 = evaluator.parseExpression(number1);
                IExpr expr1 = evaluator.parseExpression(number2);

                // The cast assumes LinearSolve returns a list whose parts start at index 1, with
                // the head at index 0. Example: an identity coefficient block with right-hand
                // column {1,2,3} gives {1,2,3}, so value1 to value3 are 1, 2 and 3.
                IAST vectors = (IAST) evaluator.evaluateValue(F.LinearSolve(expr2,expr1),config);

                IExpr value1 = vectors.get(1);
                IExpr value2 = vectors.get(2);
                IExpr value3 = vectors.get(3);


                ExprList resultA = ExpressionConverter.parseFromNode(value1);
                ExprList resultB = ExpressionConverter.parseFromNode(value2);
                ExprList resultC = ExpressionConverter.parseFromNode(value3);


                return new Bounds(new ExpressionResult(resultA),
                        new ExpressionResult(resultB),
                        new ExpressionResult(resultC));

            }

        }

        return new Bounds(true,false);
    }


    /**
     * Evaluator entry point; callers receive the Bounds typed as Object and must cast it back.
     */
    @Override
    public Object solve(Matrix2 matrix,EvaluateConfig config) {
        return computeRank(matrix,config);
    }

    public RuntimeException lastError() {
        return null;
    }

    protected BufferedInputStream getInputStream(){
        return null;
    }

    protected FilterOutputStream getOutputStream(){
        return null;
    }

}
