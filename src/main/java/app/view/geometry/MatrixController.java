/*
 * Declares how a Matrix2 is set, how the InputDisplay at cell (i, j) is fetched, and how a row and
 * column are selected.
 */
package app.view.geometry;

import app.matrix2.Matrix2;
import app.view.cursor.InputDisplay;

public interface MatrixController {
	void setMatrix(Matrix2 matrix);

	InputDisplay getCell(int i, int j);

	void setSelected(int cursorRow, int cursorCol);
}
