package app.expression;

import app.util3.ExpressionUtils;
import math.config.EvaluateConfig;
import calc.ops.FormatMode;
import app.calc.transform.ExpressionTransformer;
import app.matrix2.ExprList;
import app.term.rewrite.TermRewriter;
import app.term.model.TokenType;
import app.term.function.Function;
import app.term.function.MatrixTerm;
import calc.node.BracketNode;
import calc.token.NumberToken;
import calc.token2.Token;
import app.matrix.variable.MatrixVariable;
import app.matrix.variable.VariableFactory;
import app.token.VectorTokens;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Converts between expression representations: string ↔ token list ↔ display text.
 * Also converts matrix and vector notations.
 */
public class ExpressionConverter {

    private static final String TAG = "ExpressionConverter";
    private static final boolean DEBUG = false;

    /**
     * Full conversion pipeline: fix the expression, rewrite terms,
     * convert matrices, insert implicit multiplication and simplify signs.
     *
     * @param originalList the original token list
     * @param settings     the evaluation config
     * @param isDecInput   passed on to {@link #convertMatrices(ExprList, boolean)}
     * @return converted expression tokens
     */
    public static ExprList convert(ExprList originalList, EvaluateConfig settings, boolean isDecInput) {
        // Fix existing mismatches in the expression
        ExprList copied = ExpressionUtils.formatResult(new ExprList(originalList));
        // Missing close brackets are added before slicing, because extractForward returns the rest
        // of the list for an unclosed bracket.
        ExpressionUtils.addMissingCloseParentheses(copied);

        // Rewrite terms, then convert matrix and vector notations
        ExprList i = convertMatrices(simplify(copied), isDecInput);

        // Insert implicit multiplication tokens
        ExprList j = ExpressionUtils.insertImplicitMultiplication(i, settings);

        // Simplify the sign tokens
        i = ExpressionUtils.simplifySigns(j);

        // Reset the functions of the original list
        resetState(originalList);

        return i;
    }

    /**
     * Convert all matrix and vector notations to matrix and vector variables.
     *
     * @param listTokens    the original list of tokens
     * @param isDecInput     whether each matrix cell is transformed
     * @return a copy of listTokens with matrix notations converted
     */
    public static ExprList convertMatrices(ExprList listTokens, boolean isDecInput) {
        // Process tokens one at a time
        ExprList noMatrixList = new ExprList();
        int idx = 0;
        // The matrix branch adds the slice size to idx, and the idx++ below then moves it just
        // past the closing bracket. Example: a function at 5 with a 6-token slice at 6..11
        // continues at 12.
        while (idx < listTokens.size()) {
            Token token = listTokens.get(idx);

            // Process matrix types
            if (token.getType() == TokenType.FUN_MATRIX || token.getType() == TokenType.FUN_VECTOR) {

                // Convert each array row and cell to an expression
                ArrayList<ArrayList<ExprList>> root = new ArrayList<>();

                // Slice the whole matrix, starting at its opening bracket
                ExprList currentMatrix = ExpressionSlicer.extractForward(listTokens,
                        idx + 1,
                        listTokens.get(idx + 1).getType(),
                        BracketNode.matchingCloser(listTokens.get(idx + 1).getType()));

                // m starts at 1 to skip the matrix's own open bracket. Each row is a
                // term-bracketed slice, and m += size + 1 also skips the single token after each
                // row. The do-while slices at least one row, and extractForward throws if the
                // token at m is not B_TERM_OPEN.
                int m = 1;
                do {
                    ArrayList<ExprList> row = new ArrayList<>();
                    root.add(row);

                    // Slice master array row and assign to a new expression list
                    ExprList rowCurrentExpr = ExpressionSlicer.extractForward(currentMatrix,
                            m,
                            TokenType.B_TERM_OPEN,
                            TokenType.B_TERM_CLOSE);

                    // Now obtain each cell of the row
                    int u = 1;
                    // u starts at 1 to skip the row's own term bracket. Each cell keeps its own
                    // term brackets, and the token after each cell is skipped.
                    do {
                        ExprList closedCurrentExpr = ExpressionSlicer.extractForward(rowCurrentExpr,
                                u,
                                TokenType.B_TERM_OPEN,
                                TokenType.B_TERM_CLOSE);
                        row.add(closedCurrentExpr);

                        u += closedCurrentExpr.size() + 1;
                    } while (u < rowCurrentExpr.size());
                    m += rowCurrentExpr.size() + 1;
                } while (m < currentMatrix.size());

                // Any token typed FUN_MATRIX or FUN_VECTOR must be a MatrixTerm, or this cast
                // throws.
                MatrixTerm matrixTerm = (MatrixTerm) token;
                matrixTerm.setRows(root.size());
                // The column count comes from the first row. A shorter later row makes
                // root.get(y).get(x) throw, and extra cells in a longer row are dropped.
                matrixTerm.setColumns(root.get(0).size());

                // Convert to expression[][]
                ExprList[][] finalizedList = new ExprList[root.size()][root.get(0).size()];

                for (int y = 0; y < finalizedList.length; y++) {
                    for (int x = 0; x < finalizedList[y].length; x++) {
                        ExprList s = root.get(y).get(x);
                        // Cells are transformed one by one, after slicing, so the slice boundaries
                        // do not depend on the transform.
                        if (isDecInput) {
                            s = ExpressionTransformer.transform(s);
                        }
                        finalizedList[y][x] = s;
                    }
                }

                // Insert the matrix handler into its place
                MatrixVariable matrix;
                switch (token.getType()) {
                    case FUN_VECTOR: {
                        // Create and assign vector to the expression
                        matrix = VectorTokens.createVectorFromArray(finalizedList);
                        noMatrixList.add(matrix);
                        break;
                    }
                    case FUN_MATRIX: {
                        // Create and assign matrix to the expression
                        matrix = VariableFactory.wrapRows(finalizedList);
                        noMatrixList.add(matrix);
                        break;
                    }
                    // Never taken, because the enclosing if admits only FUN_VECTOR and FUN_MATRIX.
                    default:
                        break;
                }

                // Skip past the matrix
                idx = idx + currentMatrix.size();
            }
            // Normal continue - add the unprocessed token to the simplified list
            else
                noMatrixList.add(token);

            // Next
            idx++;
        }
        return noMatrixList;
    }

    public static ExprList parse(String mathExpression) {
        // Uses DECIMAL format; use parseWithFormat for another mode.
        return parseWithFormat(mathExpression, FormatMode.DECIMAL);
    }

    public static ExprList parseWithFormat(String mathExpression, FormatMode iSetting) {
        return ExpressionParser.createParser(mathExpression, iSetting).parse();
    }

    public static ExprList parseWithOptions(String mathExpression, FormatMode iSetting, boolean isDecInput) {
        return ExpressionParser.createParser(mathExpression, iSetting).parse(isDecInput);
    }

    public static ExprList parseFromNode(IExpr node) {
        // Renders the node to text with whitespace removed, then parses that text in DECIMAL
        // format.
        return parse(renderNode(node));
    }

    /** Throws the calculator's math error when the engine gave no usable answer. */
    public static void checkNode(IExpr node) {
        if (node == null || node == org.matheclipse.core.expression.F.$Aborted
                || calc.build.ExpressionBuilder.isSpecialValue(node)) {
            throw new app.math.core.MathException("No result");
        }
    }

    public static String toText(ExprList list) {
        return toTextWithSettings(list, EvaluateConfig.createDefault());
    }

    /**
     * Writes token types rather than symbols, each followed by a space, so the result ends with a
     * space.
     */
    public static String listToText(List<? extends Token> list) {
        final StringBuilder builder = new StringBuilder();
        for (Token t:list)
            builder.append(t.getType()).append(" ");
        return builder.toString();
    }

    public static String toTextWithFormat(ExprList list, FormatMode settings) {
        final StringBuilder builder = new StringBuilder();
        final int nb_tokens = list.size();
        for (int i = 0; i < nb_tokens; i++) {
            final Token t = list.get(i);
            // Only NumberToken values depend on the format mode; every other token uses its
            // display string.
            if (t instanceof NumberToken)
                builder.append(((NumberToken)t).format(settings));
            else
                builder.append(t.toDisplayString());
        }
        return builder.toString();
    }

    public static String toTextWithSettings(ExprList input, EvaluateConfig settings) {
        return ExpressionTransformer.prepare(input, settings).toText(settings);
    }

    public static String stripWhitespace(String output) {
        // Removes every backslash and every whitespace run, so the result has no spaces or line
        // breaks.
        return output.replaceAll("\\\\", "").replaceAll("\\s+", "").replaceAll("[\r\n]", "");
    }

    public static String toDecimalText(ExprList list) {
        // Same result as toDisplayText, which also uses DECIMAL format.
        return toDisplayText(list);
    }

    public static String renderNode(IExpr node) {
        final StringBuilder sb = new StringBuilder();
        try {
            // On a failure the trace is printed and the error is passed on to the caller.
            if (!org.matheclipse.core.form.output.OutputFormFactory.get(true).convert(sb, node)) {
                throw new app.math.core.MathException("Cannot render result");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
        // The engine reads 1.0E-5 as 1.0*E-5, so a power of ten is written out.
        return stripWhitespace(sb.toString()).replaceAll("(\\d)E(-?\\d)", "$1*10^$2");
    }

    /**
     * Convert the given expression list to a String of readable characters
     *
     * @param list the expression
     * @return the readable String of the given expression
     */
    public static String toDisplayText(ExprList list) {
        return toTextWithFormat(list, FormatMode.DECIMAL);
    }

    public static String toRawText(ExprList list) {
        final StringBuilder sb = new StringBuilder();

        // Symbols are joined with no separator between them.
        for (int i = 0; i < list.size(); i++)
            sb.append(list.get(i).getSymbol());
        return sb.toString();
    }

    public static ExprList simplify(ExprList input) {
        return new TermRewriter().rewriteTerms(input);
    }

    private static void resetState(ExprList exprList) {
        for (Token t : exprList) {
            if (t instanceof Function)
                ((Function) t).reset();
        }
    }
}
