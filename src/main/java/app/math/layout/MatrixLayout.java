/*
 * Lays out vectors and matrices as bracketed grids. parseMatrix dispatches on the token type. A
 * matrix or vector variable is drawn from the Matrix2 it carries. A matrix or vector function is
 * drawn by slicing row and cell term groups out of the token list. Any other token becomes a
 * single term view. Both grid paths build one GridNode per row, with one CompositeNode per cell,
 * wrap the rows in a MatrixBody, and place that between two delimiter views. MatrixLayout itself
 * is a composite that adjusts its padding after vertical layout.
 */
package app.math.layout;

import android.view.ViewGroup;
import android.widget.TableLayout;

import app.core4.TermConverter;
import app.core4.TermViewFactory;
import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.GridNode;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.MatrixBody;
import app.core4.layout.node.NodeCallback;
import app.expression.ExpressionSlicer;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.term.model.TokenType;
import app.term.function.Function;
import app.term.function.MatrixTerm;
import calc.token2.StringToken;
import calc.token2.Token;
import app.matrix.variable.MatrixVariable;

import java.io.FilterOutputStream;
import java.io.InvalidObjectException;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.List;

public class MatrixLayout extends CompositeNode {

    public Byte byteValue;

    public Double doubleValue;

    public InvalidObjectException objectError;

    /**
     * Holds a bracketed matrix body; layoutVertical gives it scaled top and bottom padding.
     */
    public MatrixLayout(LayoutContext layoutContext, ArrayList<LayoutNode> children) {
        super(layoutContext, children);
    }

    @Override
    public void layoutVertical() {
        // The inherited layout runs first and the padding is applied after it. Left and right
        // padding keep whatever values they had.
        super.layoutVertical();

        int vertTermPadding = context.getDimension(LayoutContext.Dimension.VERT_TERM_PADDING, getTextSize());
        setPadding(getPaddingLeft(), vertTermPadding, getPaddingRight(), vertTermPadding);
    }

    public SequenceInputStream getStream() {
        return null;
    }

    protected FilterOutputStream getOutput() {
        return null;
    }

    public static int parseMatrix(LayoutContext layoutContext, List<? extends Token> terms,
                                  ArrayList<LayoutNode> children, Token token, int position) {
        // innerPosition starts at position, so the default branch, which only adds a view for the
        // token, returns position unchanged.
        int innerPosition = position;

        switch (token.getType()) {
            case VAR_VECTOR:
            case VAR_MATRIX:
                // A variable carries its own matrix, so no tokens are consumed and the returned
                // position equals the one passed in.
                innerPosition = parseVariableMatrix(layoutContext, children, (MatrixVariable) token, innerPosition);
                break;
            case FUN_VECTOR:
            case FUN_MATRIX:
                innerPosition = parseFunctionMatrix(layoutContext, terms, children, (Function) token, innerPosition);
                break;

            default:
                // Any other token type falls through to one plain term view.
                children.add(TermViewFactory.createTermView(layoutContext, token));
        }

        return innerPosition;
    }

    private static int parseVariableMatrix(LayoutContext layoutContext, ArrayList<LayoutNode> children, MatrixVariable matrix, int position) {
        ArrayList<LayoutNode> rowChildren = new ArrayList<LayoutNode>();

        // Row and column counts come from the variable, while cell contents come from its Matrix2.
        // Each row array is indexed by column up to getColumnCount.
        Matrix2 exprMatrix = matrix.getMatrix();
        for (int row = 0; row < matrix.getRowCount(); row++) {
            ExprList[] innerExpr = exprMatrix.row(row);
            ArrayList<LayoutNode> cellChildren = new ArrayList<LayoutNode>();

            for (int column = 0; column < matrix.getColumnCount(); column++) {
                ExprList tokens = innerExpr[column];

                CompositeNode cell = new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, tokens));
                cell.setLayoutParams(new GridNode.GridParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // Only non-empty cells get the padding callback; an empty cell is added without
                // it.
                if (cell.getChildCount() > 0) {

                    cell.setCallback(new NodeCallback() {

                        @Override
                        public void apply(LayoutNode node) {

                            CompositeNode c = (CompositeNode) node;

                            // Horizontal padding scales with the node's text size. Vertical
                            // padding is read without a text size argument.
                            int horPadding = c.getLayoutContext().getDimension(LayoutContext.Dimension.MATRIX_COLUMN_PADDING, node.getTextSize());
                            int verticalPadding = c.getLayoutContext().getDimension(LayoutContext.Dimension.VERT_TERM_PADDING);

                            ((CompositeNode) node).setPadding(horPadding, verticalPadding, horPadding, verticalPadding);

                        }
                    });
                }

                cellChildren.add(cell);
            }

            GridNode rowLayout = new GridNode(layoutContext, cellChildren);
            rowLayout.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            rowChildren.add(rowLayout);
        }

        // The rows are stacked inside a MatrixBody, which sits between a left and a right square
        // bracket view in one CompositeNode.
        MatrixBody matrixLayout = new MatrixBody(layoutContext, rowChildren);

        ArrayList<LayoutNode> matrixChildren = new ArrayList<LayoutNode>();

        matrixChildren.add(TermViewFactory.createLeftSquareBracketView(layoutContext, new StringToken("[")));
        matrixChildren.add(matrixLayout);
        matrixChildren.add(TermViewFactory.createRightSquareBracketView(layoutContext, new StringToken("[")));

        children.add(new CompositeNode(layoutContext, matrixChildren));

        // Returns position unchanged because the matrix comes from the variable itself, not from
        // following tokens.
        return position;
    }

    private static int parseFunctionMatrix(LayoutContext layoutContext, List<? extends Token> terms,
                                           ArrayList<LayoutNode> children, Function matrixTerm, int position) {
        ArrayList<LayoutNode> rowChildren = new ArrayList<LayoutNode>();

        // The casts require every FUN_VECTOR or FUN_MATRIX token passed here to be a MatrixTerm;
        // otherwise a ClassCastException is thrown.
        int rows = ((MatrixTerm) matrixTerm).getRowCount();
        int columns = ((MatrixTerm) matrixTerm).getColumnCount();

        // The whole group starts one past position. Its first and last elements become the
        // delimiters.
        ExprList expr = ExpressionSlicer.extractForward(terms, position + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);

        int innerPosition = 1;
        for (int row = 0; row < rows; row++) {
            // Each row is a term group inside the outer slice, searched from innerPosition.
            // innerPosition starts at 1 to skip the opening delimiter.
            ExprList rowExpr = ExpressionSlicer.extractForward(expr, innerPosition, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            // The next row search skips one token after this row. For example, a 5-element row at
            // 1 to 5 moves the search to 7.
            innerPosition = innerPosition + rowExpr.size() + 1;

            ArrayList<LayoutNode> cellChildren = new ArrayList<LayoutNode>();
            int columniIndex = 1;
            for (int column = 0; column < columns; column++) {
                // Cells are term groups inside the row slice, stepped the same way. A 3-element
                // cell at 1 to 3 sends the next search to 5.
                ExprList tokens = ExpressionSlicer.extractForward(rowExpr, columniIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                columniIndex = columniIndex + tokens.size() + 1;

                // Each cell converts its whole group, term brackets included.
                CompositeNode cell = new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, tokens));
                cell.setLayoutParams(new GridNode.GridParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Unlike the variable path, every cell gets the padding callback, empty or not.
                cell.setCallback(new NodeCallback() {
                    @Override
                    public void apply(LayoutNode node) {
                        CompositeNode c = (CompositeNode) node;

                        int horPadding = c.getLayoutContext().getDimension(LayoutContext.Dimension.MATRIX_COLUMN_PADDING,
                                node.getTextSize());
                        int verticalPadding = c.getLayoutContext().getDimension(LayoutContext.Dimension.VERT_TERM_PADDING);

                        ((CompositeNode) node).setPadding(horPadding, verticalPadding,
                                horPadding, verticalPadding);
                    }
                });

                cellChildren.add(cell);
            }

            GridNode rowLayout = new GridNode(layoutContext, cellChildren);
            rowLayout.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            rowChildren.add(rowLayout);
        }

        MatrixBody matrixLayout = new MatrixBody(layoutContext, rowChildren);

        ArrayList<LayoutNode> matrixChildren = new ArrayList<LayoutNode>();

        TermView leftDelimiter;
        // FUN_MATRIX draws square brackets and FUN_VECTOR draws parentheses. Any other type throws
        // before a right delimiter is built, so the second if chain needs no else.
        if (matrixTerm.getType() == TokenType.FUN_MATRIX) {
            leftDelimiter = TermViewFactory.createLeftSquareBracketView(layoutContext, expr.get(0));
        } else if (matrixTerm.getType() == TokenType.FUN_VECTOR) {
            leftDelimiter = TermViewFactory.createLeftParenView(layoutContext, expr.get(0));
        } else {
            throw new RuntimeException("Unsupported type " + matrixTerm);
        }
        matrixChildren.add(leftDelimiter);

        matrixChildren.add(matrixLayout);

        TermView bracketRight;
        if (matrixTerm.getType() == TokenType.FUN_MATRIX) {
            bracketRight = TermViewFactory.createRightSquareBracketView(layoutContext, expr.get(expr.size() - 1));
            matrixChildren.add(bracketRight);
        } else if (matrixTerm.getType() == TokenType.FUN_VECTOR) {
            bracketRight = TermViewFactory.createRightParenView(layoutContext, expr.get(expr.size() - 1));
            matrixChildren.add(bracketRight);
        }

        children.add(new CompositeNode(layoutContext, matrixChildren));

        // Returns the outer group's last index: at position 3, a 12-element slice covers 4 to 15,
        // so this gives 15.
        return position + expr.size();
    }

    protected InternalError getInternalError() {
        return null;
    }
}
