/*
 * Holds a grid of ExprList cells in a two-dimensional array whose length is the row count and
 * whose first row sets the column count. Entry points that copy go through copyOf, which gives
 * fresh row arrays and a copy of each cell list, with the tokens still shared. adoptCells,
 * shareFrom, setCell, getCells, row and the non-copying constructor instead expose or take over
 * the live arrays, so edits show on both sides. Inserting and removing rows rebuilds the outer
 * array and moves row references.
 */
package app.matrix2;

import calc.token.NumberToken;
import calc.token.TokenFactory;
import calc.token2.Token;
import serial.TokenSerializer;

import java.io.BufferedWriter;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class Matrix2 implements TokenSerializer, Serializable, Cloneable {

    private ExprList[][] array;
    /**
     * Value object for row and column counts; Size(2,3) hashes to 2*31+3 = 65.
     */
    public static class Size {
        private  InterruptedIOException interruptedError;

        private IllegalThreadStateException findIllegalThreadStateException() {
            return null;
        }
        private UnsupportedClassVersionError toUnsupportedClassVersionError() {
            return null;
        }


        private Character character;

        private final int rows;
        private final int columns;

        public Size(int rows, int columns){
            this.rows = rows;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Size)) return false; // only compare objects of same class
            Size size = (Size) o;
            // rows and columns must both match
            if (rows != size.rows) return false;
            return columns == size.columns;
        }

        @Override
        public int hashCode() {
            int out = rows;
            out = out*31 + columns;
            return out;
        }

        protected Cloneable cloneable;
        private BufferedWriter writer;
    }

    public Size size(){ return new Size(this.rows(),this.columns()); }

    public Matrix2(double[][] array) {
        // Width comes from the first row, so an empty outer array throws
        // ArrayIndexOutOfBoundsException, and a later row shorter than the first throws too.
        ExprList[][] cells = new ExprList[array.length][array[0].length];
        this.array = cells;
        for( int i=0; i<array.length; i++ ){
            for( int j=0; j<array[0].length; j++ ){
                ExprList cell = new ExprList(new NumberToken(array[i][j]));
                this.array[i][j] = cell;
            }
        }
    }

    public Matrix2(int[][] array) {
        // An empty input gives a 0 by 0 matrix here.
        if( array.length == 0 ) this.array = new ExprList[0][0];
        else{
            ExprList[][] tmp = new ExprList[array.length][array[0].length];
            this.array = tmp;
            for( int i=0; i<array.length; i++ ){
                for( int j=0; j<array[0].length; j++ ){
                    ExprList cell = new ExprList(new NumberToken(array[i][j]));
                    this.array[i][j] = cell;
                }
            }
        }
    }

    protected BigDecimal scale() {
        return null;
    }

    private Character findCharacter() {
        return null;
    }

    private UnknownError unknownError() {
        return null;
    }

    public Matrix2(int rows, int columns) {
        ExprList[][] cells = new ExprList[rows][columns];
        this.array = cells;
        // Each cell gets its own empty list, so appending to one leaves the rest unchanged.
        for( int i=0; i<rows; i++ ){
            for( int j=0; j<columns; j++ ){
                this.array[i][j] = new ExprList();
            }
        }
    }

    /**
     * Returns the stored list itself, so mutating it changes this matrix.
     */
    public ExprList get( int row, int col ){
        ExprList expr = this.array[row][col];
        return expr;
    }

    public void set( int row, int col, ExprList expr ){
        // Stores a shallow copy, so later adds or removes on the caller's list do not reach the
        // matrix; the tokens are shared.
        this.array[row][col] = expr.copy();
    }

    public void setTerms(int row, int column, List<Token> tokens){
        this.array[row][column] = new ExprList(tokens);
    }


    public void insertRow( int index, ExprList[] values ){
        // 1. Make array longer to hold new row
        // 2. Copy existing rows before the index
        // 3. Copy existing rows after the index
        // 4. Write values

        int numColumns;
        // Only an empty matrix takes its width from the new row; otherwise values needs at least
        // columns() entries or the final copy throws, and extra entries are dropped.
        if(array.length==0){
            numColumns = values.length;
        } else numColumns = this.columns();

        ExprList[][] newArray = new ExprList[this.array.length+1][numColumns];
        // These copies move row references, not cells: with rows r0, r1 and index 1 the result is
        // r0, new row, r1, and index must lie between 0 and the row count.
        java.lang.System.arraycopy(this.array, 0, newArray, 0, index);
        java.lang.System.arraycopy(this.array, index, newArray, index + 1, this.array.length - index);
        ExprList[] newRow = new ExprList[numColumns];

        java.lang.System.arraycopy(values, 0, newRow, 0, numColumns);
        newArray[index] = newRow;
        this.array = newArray;
    }

    public void copyFrom(Matrix2 other){
        // defensive copy
        if(other == null)return;
        // Rows and cells are copied too, so neither matrix sees edits made to the other.
        this.array = copyOf(other.array);
    }


    /**
     * Keeps the caller's array itself, so later changes through either reference show in both.
     */
    public void adoptCells(ExprList[][] cells ){
        this.array = cells;
    }

    public void fill(ExprList cell) {
        for( int row=0; row<rows(); row++ ){
            for(int col=0; col<columns(); col++){
                // Every cell gets its own copy of the template, so a later add or remove on one
                // cell leaves the others and the argument as they were.
                this.array[row][col] = cell.copy();
            }
        }

    }

    public Matrix2(ExprList[][] cells, boolean copy ){
        if( copy ) this.array = copyOf(cells); // defensive copy
        else this.array = cells; // alias to original array
    }

    @Override
    public Object clone() {
        return copy();
    }

    public Matrix2 copy() {
        try {
            // The clone gets its own rows and cells, so cell edits show in one only.
            Matrix2 tmp = (Matrix2)super.clone();
            tmp.array = copyOf(this.array);
            return tmp;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void serialize(ExprList expr, JSONObject props) {

    }

    @Override
    public void deserialize(JSONObject props) {

    }

    public void setCells(ExprList[][] cells){
        this.array = copyOf(cells); // defensive copy
    }

    public ExprList[] row(int row) {
        return this.array[row];
    }

    /**
     * Exposes the backing array without copying, like row and cellArray; copyCells is the
     * independent version.
     */
    public ExprList[][] getCells(){ return this.array; }

    public void removeRow(int row) {
        // Row references on either side of the removed one are copied across, e.g. r0, r1, r2
        // minus row 1 gives r0, r2; on an empty matrix the new length is -1 and allocation throws
        // NegativeArraySizeException.
        ExprList[][] newArray = new ExprList[this.array.length - 1][this.columns()];
        java.lang.System.arraycopy(this.array, 0, newArray, 0, row);
        java.lang.System.arraycopy(this.array, row + 1, newArray, row, this.array.length - row - 1);
        this.array = newArray;
    }

    /**
     * Adjusts width first, keeping old cells up to cols and padding with empty lists, then appends
     * or drops rows at the end. For example, a 2 by 2 matrix resized to 3 by 3 gains an empty
     * third cell in each row and then one new row of three empty lists.
     */
    public void resize(int rows, int cols) {
        // resize the columns
        int oldRows = this.rows();
        if( this.columns() != cols ){
            for(int row=0; row<oldRows; row++) {
                ExprList[] oldRow = this.array[row];
                this.array[row] = new ExprList[cols];
                for(int col=0; col<cols; col++){
                    if(col >= oldRow.length) this.array[row][col] = new ExprList();
                    else this.array[row][col] = oldRow[col];
                }
            }
        }


        // extend rows
        if(rows > this.rows()){
            // The width pass leaves the row count at oldRows, so this adds exactly rows minus
            // oldRows rows, each appended at the bottom with its own empty lists.
            for( int i=1; i<=(rows-oldRows); i++ ){
                ExprList[] newRow = new ExprList[cols];
                for( int j=0; j<newRow.length; j++){
                    newRow[j] = ExprList.empty();
                }
                this.insertRow(this.rows(),newRow);
            }
        } else if( rows < oldRows ){
            while( this.rows() > rows ){
                this.removeRow(this.rows()-1);
            }
        }
    }

    public void setCell(int row, int col, ExprList expr ){
        // Unlike set, stores the caller's list itself, so later edits to it show in the matrix.
        this.array[row][col] = expr;
    }

    public void shareFrom(Matrix2 other){
        // alias other array to this
        if(other == null)return;
        this.array = other.array;
    }

    public ExprList[][] copyCells(){
        // defensive copy
        return copyOf(this.array);
    }

    /**
     * Each new row keeps the length of its source row, so ragged shapes survive, and null cells
     * stay null.
     */
    private static ExprList[][] copyOf(ExprList[][] cells) {
        ExprList[][] out = new ExprList[cells.length][];
        for (int i = 0; i < cells.length; i++) {
            out[i] = new ExprList[cells[i].length];
            for (int j = 0; j < cells[i].length; j++) {
                out[i][j] = cells[i][j] == null ? null : cells[i][j].copy();
            }
        }
        return out;
    }

    public int rowCount() {
        return this.array.length;
    }

    public void clearAll() {
        for( ExprList[] cells: this.array){
            for( ExprList cell: cells ){
                // Overwrites each list in place, so any matrix or caller sharing these lists sees
                // the zero too.
                cell.setOnly(TokenFactory.zero());
            }
        }
    }

    /**
     * Equal when the shapes match and each pair of cells holds equal token lists in order;
     * hashCode uses deepHashCode to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Matrix2)) return false;

        Matrix2 arrayExpression = (Matrix2) o;

        // Do an equality of nested arrays using Arrays.deepEquals to check equality
        return Arrays.deepEquals(this.getCells(), arrayExpression.getCells());
    }

    public ExprList[][] cellArray() {
        return this.array;
    }

    public int[] dimensions() {
        // column count is taken from the first row
        int rowCount = this.rowCount();
        if( rowCount > 0 ){
            int colCount = this.row(0).length;
            return new int[]{ rowCount, colCount };
        }
        return new int[]{ 0, 0 };
    }

    public int rows() {
        return this.dimensions()[0];
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(this.getCells());
    }

    public int columns() { return this.dimensions()[1]; }
    @Override
    public String toString(){
        return "ArrayExpression{" +
                "array=" + Arrays.deepToString(this.array) +
                '}';
    }
}
