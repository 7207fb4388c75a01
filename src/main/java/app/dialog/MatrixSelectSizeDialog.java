/*
 * Lets the user pick a matrix size by tapping a cell in a table grid. On view creation,
 * collectCells reads the grid, every cell gets this class as its click listener, and cell (2,2) is
 * tapped in code so the dialog opens at 3 x 3. A cell tap presses the rectangle from the top-left
 * cell to that cell and stores its zero-based position. The select button reports that position as
 * row and column counts and dismisses.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;

import app.ui.base.BaseActivityDialog;

import java.util.ArrayList;

public class MatrixSelectSizeDialog extends BaseActivityDialog implements View.OnClickListener {
    private static final String TAG = "MatrixSelectSizeDialog";
    /**
     * Rows of cell views in table order; cells.get(r).get(c) is the cell at zero-based row r,
     * column c.
     */
    private final ArrayList<ArrayList<View>> cells = new ArrayList<>();
    private TextView txtSize;
    /**
     * Zero-based {row, column} of the current selection; null until the first cell click.
     */
    private Integer[] selectPosition = null;
    private SizeSelectListener listener;

    public static MatrixSelectSizeDialog newInstance(SizeSelectListener listener) {
        Bundle args = new Bundle();
        MatrixSelectSizeDialog fragment = new MatrixSelectSizeDialog();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    private void setCellListeners() {
        for (ArrayList<View> row : cells) {
            for (View cell : row) {
                cell.setOnClickListener(this);
            }
        }
    }

    private void confirmSelection() {
        if (listener != null) {
            // Adds one to each index to turn positions into sizes: a selection at (1, 3) reports 2
            // rows and 4 columns.
            listener.onSizeSelected(selectPosition[0] + 1, selectPosition[1] + 1);
        }
        dismiss();
    }

    private void updateSizeText() {
        String text = (selectPosition[0] + 1) + " x " + (selectPosition[1] + 1);
        txtSize.setText(text);
    }

    private IllegalMonitorStateException illegalMonitorStateException() {
        return null;
    }

    private void collectCells(View view) {
        cells.clear();
        TableLayout table = (TableLayout) view.findViewById(R.id.table_layout);

        for (int row = 0; row < table.getChildCount(); row++) {
            // Non-TableRow children of the table are skipped, so row indices count TableRows only.
            if (!(table.getChildAt(row) instanceof TableRow)) continue;
            ArrayList<View> cellRow = new ArrayList<>();
            TableRow tableRow = (TableRow) table.getChildAt(row);
            for (int col = 0; col < tableRow.getChildCount(); col++) {
                View cell = tableRow.getChildAt(col);
                cellRow.add(cell);
            }
            cells.add(cellRow);
        }
    }

    private void highlightCells(final View view) {
        final Integer[] selectPosition = findCellPosition(view);

        // Every cell is un-pressed first so that shrinking the selection clears cells outside the
        // new rectangle.
        for (ArrayList<View> row : cells) {
            for (View cell : row) {
                cell.setPressed(false);
            }
        }

        if (selectPosition != null) {
            // Inclusive bounds: tapping (1, 2) presses rows 0 to 1 and columns 0 to 2, six cells
            // in all. Every row must have at least selectPosition[1] + 1 cells.
            for (int row = 0; row <= selectPosition[0]; row++) {
                for (int col = 0; col <= selectPosition[1]; col++) {
                    View cell = cells.get(row).get(col);
                    cell.setPressed(true);
                }
            }
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setPressed(true);
            }
        }, 50);

        this.selectPosition = selectPosition;
        updateSizeText();
    }

    private Integer[] findCellPosition(View view) {
        for (int row = 0; row < cells.size(); row++) {
            for (int col = 0; col < cells.get(row).size(); col++) {
                if (view == cells.get(row).get(col)) return new Integer[]{row, col};
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtSize = (TextView) view.findViewById(R.id.txt_size);

        collectCells(view);
        setCellListeners();

        view.findViewById(R.id.btn_select).setOnClickListener(this);

        // Simulates a tap on the cell at row 2, column 2, so the grid needs at least three rows of
        // three cells, and selectPosition is set before the select button is used.
        onClick(cells.get(2).get(2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ovkcjxfcolenujlcm_decqlyqkxwpgzwupefz_lvtki_iocqp_xzd;
    }

    public void setListener(SizeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_select) {
            confirmSelection();
        } else {
            highlightCells(v);
        }
    }

    public interface SizeSelectListener {
        void onSizeSelected(int row, int col);
    }
}
