package app.term.function;

import app.term.model.TokenType;

/**
 * Matrix or vector literal typed on the keyboard; ExpressionConverter records its size.
 */
public class MatrixTerm extends Function {
    private int rows;
    private int columns;

    public MatrixTerm(String name, TokenType type) {
        super(name, type);
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getRowCount() {
        return rows;
    }

    public int getColumnCount() {
        return columns;
    }
}
