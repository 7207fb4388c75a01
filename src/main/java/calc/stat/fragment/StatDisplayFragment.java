/*
 * Shows the statistics data table and calculation results in a matrix view, and manages the table
 * while it is being edited. The column count comes from the current matrix, or from the stat mode
 * and frequency setting when the matrix has none. Entering a value completes its row through
 * onClose2, which fills blank cells with defaults and adds a row once the last row is finished.
 * onBack, onInsertRow and onDeleteRow reshape the rows and restore a selection. Results for the
 * two data-table labels get x, y and frequency column titles, and their title view is hidden.
 */
package calc.stat.fragment;

import android.os.Bundle;
import android.view.View;

import app.matrix.MatrixDisplayFragment;
import app.matrix.variable.MatrixVariable;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.stat.model.StatMode;
import app.stats.Presenter;
import app.stat.ui.StatFragment;
import app.stat.ui.StatView;
import app.token.stat.PairedVariableToken;
import app.view.geometry.Point2;
import calc.result.Result;
import calc.result.SimpleResult;
import calc.token.TokenFactory;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.matrix.MatrixDisplayView;

import java.util.ArrayList;

public class StatDisplayFragment extends MatrixDisplayFragment
		implements Presenter.ViewContract, MatrixDisplayView.OnEntryClickListener {
	public static final String TAG4 = "StatDisplayFragment";

	public static StatDisplayFragment newInstance2() {
		Bundle bundle = new Bundle();
		StatDisplayFragment fragment = new StatDisplayFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public ProcessBuilder processBuilder;

	/*创建矩阵行*/
	private ExprList[] createMatrixRows() {
		// Columns come from the current matrix when it has any, falling back to getColumnCount for
		// a missing or zero-column matrix; one empty cell is made per column.
		Matrix2 matrix2 = matrixView.getMatrixData();
		int matrixColumn = 0;
		if (matrix2 != null) {
			matrixColumn = matrix2.columns();
		}
		if (matrixColumn == 0) {
			matrixColumn = getColumnCount();
		}

		ExprList[] exprLists = new ExprList[matrixColumn];
		for (int i = 0; i < exprLists.length; i++) {
			exprLists[i] = new ExprList();
		}
		return exprLists;
	}

	private int getColumnCount() {
		// The keyboard controller must be a StatView here, or the cast throws.
		StatView statView = (StatView) controller.getViewHolder().getKeyboardController();
		boolean paired = controller.getSettingsStore().isStatFrequency();
		boolean isSingleVar = statView.getStatType().isSingleVariable();
		// Frequency adds one column to the mode's variables: single-variable gives 1 column, or 2
		// with frequency, and two-variable gives 2, or 3 with frequency.
		if (isSingleVar) {
			if (paired) {
				return 2;
			} else {
				return 1;
			}
		} else {
			if (paired) {
				return 3;
			} else {
				return 2;
			}
		}
	}

	/**
	 * Hands setRows the given value with a fresh set of empty cells; callers pass the selected row
	 * index or the current row count.
	 */
	private void updateMatrix(int rowCount) {
		matrixView.setRows(rowCount, createMatrixRows());
	}

	@Override
	public void showResult(MatrixVariable result) {
		// Only results with these two exact labels get data-table column titles and a hidden title
		// view; all others go straight to the superclass.
		if (result.getLabel().equals("Single-Variable(X, Freq)") || result.getLabel().equals("Paired-variable(X, Y)")) {
			// The second dimension is the column count, so a third paired column or a second
			// single column is titled as frequency. Example: a paired result with 3 columns is
			// titled x, y, frequency.
			int columnCount = result.getDimensions()[1];
			if (result instanceof PairedVariableToken) {
				ArrayList<CharSequence> columnTitles = new ArrayList<>();
				columnTitles.add("x");
				columnTitles.add("y");
				if (columnCount > 2)
					columnTitles.add(getString(R.string.frequency));
				if (matrixView != null) {
					matrixView.setColumnTitles(columnTitles);
				}
			} else {
				ArrayList<CharSequence> columnTitles = new ArrayList<>();
				columnTitles.add("x");
				if (columnCount > 1)
					columnTitles.add(getString(R.string.frequency));
				if (matrixView != null) {
					matrixView.setColumnTitles(columnTitles);
				}
			}
			// Titles are set before the superclass displays the matrix, and the title view is
			// hidden only afterwards.
			super.showResult(result);
			if (titleView != null) titleView.setVisibility(View.GONE);
			return;
		}
		super.showResult(result);
	}

	/**
	 * A value typed into the table goes in its cell; the row is then completed and the next one
	 * selected (onClose2), as = does on the calculator's data editor.
	 */
	@Override
	public void setNavigationAdapter(Result value) {
		super.setNavigationAdapter(value);
		// Outside editing, the value is only stored by the superclass and no row is completed.
		if (isEditing()) onClose2();
	}

	@Override
	public void onBack() {
		// While editing, back clears the table to a single blank row and selects its first cell
		// instead of leaving the screen.
		if (isEditing()) {
			Matrix2 matrix = matrixView.getMatrixData();
			if (matrix != null) {
				// Resizing to one row also resets the width to the mode's column count, so the
				// blank cells below match it.
				matrix.resize(1, getColumnCount());

				ExprList[] rows = createMatrixRows();
				for (int i = 0; i < rows.length; i++) {
					matrix.setCell(0, i, rows[i]);
				}
				matrixView.setMatrix(matrix);
				matrixView.setSelected(0, 0);
			}
		} else {
			super.onBack();
		}
	}

	@Override
	public boolean isShowing() {
		// The table being edited is never reported as showing; otherwise the superclass decides.
		if (isEditing()) {
			return false;
		} else {
			return super.isShowing();
		}
	}

	@Override
	public void onInsertRow() {
		if (isEditing()) {
			Point2 selected = matrixView.getSelectedIndex();
			Matrix2 matrix = matrixView.getMatrixData();

			if (matrix != null) {
				if (selected != null) {
					// The selection is cleared before the rows change and the same coordinates are
					// selected again afterwards.
					matrixView.setSelected(-1, -1);
					updateMatrix(selected.x);
					matrixView.setSelected(selected.x, selected.y);
				} else {
					// With nothing selected, the new row goes at position 0 and its first cell is
					// selected.
					updateMatrix(0);
					matrixView.setSelected(0, 0);
				}
			}
		}
	}

	@Override
	public void onClose2() {
		Point2 selected = null;
		if (matrixView != null) {
			selected = matrixView.getSelectedIndex();
		}
		// Nothing is filled or grown when there is no view, no selection or no matrix, but
		// onPrevious still runs.
		if (selected != null && matrixView.getMatrixData() != null) {
			Matrix2 matrix2 = matrixView.getMatrixData();
			ExprList[] rows = matrix2.row(selected.x);

			boolean isEmpty = true;
			for (ExprList row : rows) {
				if (!row.isEmpty()) {
					isEmpty = false;
					break;
				}
			}
			// A row left entirely empty is not completed, and this return also skips onPrevious.
			if (isEmpty) {
				return;
			}
			//fill empty cells with default values
			StatFragment fragment = (StatFragment) controller.getViewHolder().getKeyboardController();
			StatMode statType = fragment.getStatType();
			int columnCount = getColumnCount();
			for (int i = 0; i < columnCount; i++) {
				// Blank cells get defaults by column. Column 0, x, becomes 0. Column 1 becomes 1
				// in SINGLE_VAR, where it is frequency, and otherwise 0, as y. Column 2,
				// frequency, becomes 1. Example: a two-variable frequency row with only x = 5
				// becomes 5, 0, 1.
				if ((rows[i] == null || rows[i].isEmpty())) {
					switch (i) {
					case 0:
						matrixView.setValueAt(selected.x, i, new SimpleResult(new ExprList(TokenFactory.zero())), false);
						break;
					case 1:
						if (statType == StatMode.SINGLE_VAR) {
							matrixView.setValueAt(selected.x, i, new SimpleResult(new ExprList(TokenFactory.one())), false);
						} else {
							matrixView.setValueAt(selected.x, i, new SimpleResult(new ExprList(TokenFactory.zero())), false);
						}
						break;
					case 2:
						matrixView.setValueAt(selected.x, i, new SimpleResult(new ExprList(TokenFactory.one())), false);
						break;
					}
				}
			}
			// Completing the last row appends another, so the table always offers a row after the
			// last filled one.
			if (selected.x == matrix2.rows() - 1) {
				updateMatrix(matrix2.rows());
			}
		}
		onPrevious();
	}

	@Override
	public void onDeleteRow() {
		if (isEditing()) {
			Point2 selected = matrixView.getSelectedIndex();
			Matrix2 matrix = matrixView.getMatrixData();
			if (matrix != null && selected != null) {
				// After removal the selection moves up one row in the same column, clamped at row
				// 0. If no rows remain, one blank row is recreated and its first cell selected.
				matrixView.removeRow(selected.x);
				if (matrixView.getRowSize() == 0) {
					updateMatrix(0);
					matrixView.setSelected(0, 0);
				} else {
					matrixView.setSelected(Math.max(0, selected.x - 1), selected.y);
				}
			}
		}
	}
}
