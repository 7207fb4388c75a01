package app.matrix.rank;

import static app.expression.ExpressionConverter.toTextWithSettings;

import java.io.FileWriter;
import java.nio.FloatBuffer;

import app.expression.ExpressionConverter;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;
import calc.result.ExpressionResult;
import app.matrix2.Matrix2;
import app.solver.result.Pair;
import org.f.c.f.aa;
import org.f.c.m.c_2;
import org.f.c.m.v;

/**
 * Two-row form: the matrix needs 2 rows and 3 columns. Columns 0 and 1 form the square part and
 * column 2 the vector.
 */
class Rank2Solver implements Evaluator {


    private FloatBuffer buffer;
    public FileWriter writer;
    protected IllegalStateException pendingError;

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



        sb3.append("{");

        sb3.append(toTextWithSettings(matrix.get(0,2),config))
                .append(",")
                .append(toTextWithSettings(matrix.get(1,2),config))
                .append("}");



        // With entries rendering as 1 to 6, s1 is MatrixRank({{1,2},{4,5}}) and s2 is
        // MatrixRank({{1,2,3},{4,5,6}}).
        String s1 = String.format("MatrixRank(%s)",sb1);
        String s2 = String.format("MatrixRank(%s)",sb2);


        MathEvaluator evaluator = MathEvaluator.getInstance();



        v exprD1 = evaluator.parseExpression(s1);
        v exprD2 = evaluator.parseExpression(s2);

        // Here bF_() on the result decides the branch, where Rank3Solver compares against aa.ns
        // instead.
        boolean isRank1 = exprD1.A(exprD2).bF_();

        if(isRank1){ // equal rank of coefficient and augmented matrix

            v detd22 = exprD1.G(aa.e(2.0));

            // Only a true bF_() on this result returns Pair(false,true).
            boolean isRank0 = evaluator.evaluateWithTimeout(detd22).bF_();

            if(isRank0){
                return new Pair(false,true);
            }else{


                String ab = sb3.toString();
                String number1 = sb1.toString();


                v expr2 = evaluator.parseExpression(number1);
                v expr1 = evaluator.parseExpression(ab);

                // The cast expects a c_2 result, and indices 1 and 2 are read from it below.
                c_2 vectors = (c_2) evaluator.evaluateValue(aa.au(expr2,expr1),config);

                v value1 = vectors.a(1);
                v value2 = vectors.a(2);


                String a = ExpressionConverter.parseFromNode(value1);
                String b = ExpressionConverter.parseFromNode(value2);


                return new Pair(new ExpressionResult(a),new ExpressionResult(b));


            }

        }


        // Reached whenever the isRank1 test is false.
        return new Pair(true,false);
    }


    @Override
    public Object solve(Matrix2 matrix,EvaluateConfig config) {
        return computeRank(matrix,config);
    }

}
