package com.soltavik.calc.casio.v2.view.matrix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.matrix.variable.MatrixVariable;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.view.cursor.InputDisplay;
import app.view.geometry.Point2;
import calc.result.Result;
import com.soltavik.calc.casio.v2.view.display.FormulaView;
import ui.scroll.ScrollableView;

/**
 * Grid of a matrix's cells (matrix editor, equation coefficients, stat data, table values): one
 * formula view per cell, an optional row of column titles and one selected cell. The cells are
 * the matrix given to setMatrix itself, so setValueAt writes into it.
 * Moving the selection: onBegin left, onEnd right, onClear up, onPrevious down (as the
 * presenters bind the arrow keys); onUndo goes to the first cell, onNextStep to the last.
 */
public class MatrixDisplayView extends LinearLayout {

    /** A cell was chosen; edit tells whether its value is to be edited or shown as a result. */
    public interface OnEntryClickListener {
        default void onEntryClick(InputDisplay cell, ExprList value, int row, int col, boolean edit) {
            onCellSelected(cell, value, row, col, edit);
        }

        default void onCellSelected(InputDisplay cell, ExprList value, int row, int col, boolean edit) {
            onEditCompleted(cell, value, row, col, edit);
        }

        default void onEditCompleted(InputDisplay cell, ExprList value, int row, int col, boolean edit) {
        }
    }

    private static final int SELECTED_COLOR = 0x5533B5E5;
    private Matrix2 matrix;
    private final List<CharSequence> columnTitles = new ArrayList<>();
    private final List<FormulaView[]> cells = new ArrayList<>();
    private Point2 selected;
    private OnEntryClickListener listener;
    private ScrollableView scrollView;
    private float textSize = 16;

    public MatrixDisplayView(Context context) {
        this(context, null);
    }

    public MatrixDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    public void setScrollView(ScrollableView scrollView) {
        this.scrollView = scrollView;
    }

    /** Shows a named matrix (MatA, VctB, ...): its editing starts again at the first cell. */
    public void setMatrix(MatrixVariable variable) {
        selected = null;
        setMatrix(variable.getMatrix());
    }

    public void setMatrix(Matrix2 matrix) {
        this.matrix = matrix;
        if (selected != null && (matrix == null || selected.x >= matrix.rows() || selected.y >= matrix.columns())) {
            selected = null;
        }
        rebuild();
    }

    public Matrix2 getMatrixData() {
        return matrix;
    }

    public void setColumnTitles(List<CharSequence> titles) {
        columnTitles.clear();
        if (titles != null) columnTitles.addAll(titles);
        rebuild();
    }

    /** Inserts an empty row at index (the cells of values are copied). */
    public void setRows(int index, ExprList[] values) {
        if (matrix == null) return;
        ExprList[] row = new ExprList[values.length];
        for (int i = 0; i < values.length; i++) row[i] = values[i] == null ? new ExprList() : values[i].copy();
        matrix.insertRow(index, row);
        rebuild();
    }

    public void removeRow(int row) {
        if (matrix == null || row < 0 || row >= matrix.rows()) return;
        matrix.removeRow(row);
        if (selected != null && selected.x >= matrix.rows()) selected = null;
        rebuild();
    }

    public int getRowSize() {
        return matrix == null ? 0 : matrix.rows();
    }

    /** The view of a cell, or null outside the grid. */
    public InputDisplay displayAt(int row, int col) {
        if (row < 0 || row >= cells.size() || col < 0 || col >= cells.get(row).length) return null;
        return cells.get(row)[col];
    }

    public Point2 getSelectedIndex() {
        return selected == null ? null : new Point2(selected.x, selected.y);
    }

    /** Selects a cell and tells the listener; an index outside the grid clears the selection. */
    public void setSelected(int row, int col) {
        select(row, col, false);
    }

    /** true: keeps the selected cell (the first one when none) and tells the listener again. */
    public void setSelected(boolean select) {
        if (!select) {
            select(-1, -1, false);
        } else if (selected != null) {
            select(selected.x, selected.y, false);
        } else {
            select(0, 0, false);
        }
    }

    /** Writes a result into a cell of the matrix; select: then selects that cell. */
    public void setValueAt(int row, int col, Result result, boolean select) {
        if (matrix == null || row < 0 || row >= matrix.rows() || col < 0 || col >= matrix.columns()) return;
        matrix.set(row, col, result.getOutput());
        if (row < cells.size() && col < cells.get(row).length) cells.get(row)[col].display(matrix.get(row, col));
        if (select) setSelected(row, col);
    }

    public void setTextSize(float size) {
        textSize = size;
        for (FormulaView[] row : cells) {
            for (FormulaView cell : row) cell.setTextSize(size);
        }
    }

    public void applyTextSize(float size) {
        setTextSize(size);
    }

    public void onBegin() {
        move(0, -1);
    }

    public void onEnd() {
        move(0, 1);
    }

    public void onClear() {
        move(-1, 0);
    }

    public void onPrevious() {
        move(1, 0);
    }

    public void onUndo() {
        setSelected(0, 0);
    }

    public void onNextStep() {
        if (matrix != null) setSelected(matrix.rows() - 1, matrix.columns() - 1);
    }

    /** Left and right run through the cells row by row; up and down stay in the column. */
    private void move(int rows, int cols) {
        if (matrix == null || matrix.rows() == 0 || matrix.columns() == 0) return;
        if (selected == null) {
            setSelected(0, 0);
            return;
        }
        int columns = matrix.columns();
        if (cols != 0) {
            int index = selected.x * columns + selected.y + cols;
            int count = matrix.rows() * columns;
            index = (index % count + count) % count;
            setSelected(index / columns, index % columns);
        } else {
            int row = selected.x + rows;
            if (row >= 0 && row < matrix.rows()) setSelected(row, selected.y);
        }
    }

    private void select(int row, int col, boolean edit) {
        if (matrix == null || row < 0 || col < 0 || row >= matrix.rows() || col >= matrix.columns()) {
            selected = null;
            highlight();
            return;
        }
        selected = new Point2(row, col);
        highlight();
        FormulaView cell = row < cells.size() && col < cells.get(row).length ? cells.get(row)[col] : null;
        if (cell != null && scrollView != null) {
            scrollView.smoothScrollTo(cell.getLeft(), ((View) cell.getParent()).getTop());
        }
        if (listener != null) listener.onEntryClick(cell, matrix.get(row, col), row, col, edit);
    }

    private void highlight() {
        for (int i = 0; i < cells.size(); i++) {
            FormulaView[] row = cells.get(i);
            for (int j = 0; j < row.length; j++) {
                boolean on = selected != null && selected.x == i && selected.y == j;
                row[j].setBackgroundColor(on ? SELECTED_COLOR : Color.TRANSPARENT);
            }
        }
    }

    private void rebuild() {
        removeAllViews();
        cells.clear();
        Context context = getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        if (!columnTitles.isEmpty()) {
            LinearLayout titles = new LinearLayout(context);
            for (CharSequence title : columnTitles) {
                TextView text = new TextView(context);
                text.setText(title);
                text.setGravity(Gravity.CENTER);
                text.setMinWidth(width);
                text.setPadding(padding, padding, padding, padding);
                titles.addView(text);
            }
            addView(titles);
        }
        if (matrix == null) return;
        for (int i = 0; i < matrix.rows(); i++) {
            LinearLayout line = new LinearLayout(context);
            FormulaView[] row = new FormulaView[matrix.columns()];
            for (int j = 0; j < row.length; j++) {
                final int r = i, c = j;
                FormulaView cell = new FormulaView(context);
                cell.setMinimumWidth(width);
                cell.setPadding(padding, padding, padding, padding);
                cell.setCursorEnable(false);
                cell.setTextSize(textSize);
                cell.display(matrix.get(i, j) == null ? new ExprList() : matrix.get(i, j));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(r, c, true);
                    }
                });
                row[j] = cell;
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.rightMargin = 4 * padding;
                line.addView(cell, params);
            }
            cells.add(row);
            addView(line);
        }
        highlight();
    }
}
