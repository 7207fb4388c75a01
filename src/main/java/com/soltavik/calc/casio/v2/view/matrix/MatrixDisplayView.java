package com.soltavik.calc.casio.v2.view.matrix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.view.cursor.InputDisplay;

import com.soltavik.calc.casio.v2.view.display.FormulaView;

/**
 * A matrix shown as a grid of formula cells, one row of cells per matrix row; one cell can be
 * selected (highlighted), and each cell is a display of its own.
 */
public class MatrixDisplayView extends LinearLayout {
    /** A tap on a cell: its display, its expression and its place. */
    public interface OnEntryClickListener {
        void onEntryClick(InputDisplay entryView, ExprList expr, int row, int col, boolean alignBelow);
    }

    private Matrix2 matrix;
    private FormulaView[][] cells = new FormulaView[0][0];
    private int selectedRow = -1;
    private int selectedCol = -1;

    public MatrixDisplayView(Context context) {
        this(context, null);
    }

    public MatrixDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the matrix, a cell for each of its entries. */
    public void setMatrix(Matrix2 matrix) {
        this.matrix = matrix;
        removeAllViews();
        int rows = matrix.rowCount();
        int cols = rows == 0 ? 0 : matrix.row(0).length;
        cells = new FormulaView[rows][cols];
        for (int i = 0; i < rows; i++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int j = 0; j < cols; j++) {
                FormulaView cell = new FormulaView(getContext());
                cell.setCursorEnable(false);
                cell.display(matrix.get(i, j));
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                cells[i][j] = cell;
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setSelected(selectedRow, selectedCol);
    }

    public Matrix2 getMatrixData() {
        return matrix;
    }

    /** Selects a cell; an index outside the matrix selects none. */
    public void setSelected(int row, int col) {
        selectedRow = row;
        selectedCol = col;
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                boolean selected = i == row && j == col;
                cells[i][j].setBackgroundColor(selected ? 0x3340C4FF : Color.TRANSPARENT);
                cells[i][j].setCursorEnable(selected);
            }
        }
    }

    /** The display of a cell, or null outside the matrix. */
    public InputDisplay displayAt(int row, int col) {
        if (row < 0 || row >= cells.length || col < 0 || col >= cells[row].length) return null;
        return cells[row][col];
    }
}
