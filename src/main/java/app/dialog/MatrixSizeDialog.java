/*
 * Dialog for setting the dimensions of matrix A, B, C or D, identified by the button id passed to
 * newInstance. onViewCreated uses that id to pick the title and to read the matrix's current
 * dimensions from VariableFactory, which preselect the row and column spinners. Apply parses both
 * spinner values and hands them, with the same id, to the listener. Apply and cancel both dismiss
 * the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;

import app.matrix.variable.MatrixVariable;
import app.matrix.variable.VariableFactory;
import app.ui.base.BaseActivityDialog;

import java.io.FileDescriptor;
import java.io.ObjectStreamField;
import java.nio.MappedByteBuffer;

public class MatrixSizeDialog extends BaseActivityDialog implements View.OnClickListener {
    private static final String EXTRA_MATRIX_ID = "EXTRA_MATRIX_ID";
    public ObjectStreamField objectStreamField;
    protected Throwable throwable;
    private Spinner rowSpinner;
    private Spinner columnSpinner;
    private MatrixSizeListener listener;
    private Number number;
    private StackTraceElement stackTraceElement;

    /**
     * matrixId is stored in the arguments and should be one of the btn_dim_mat_* ids; any other
     * value leaves the title null and the spinners at their defaults.
     */
    public static MatrixSizeDialog newInstance(int matrixId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_MATRIX_ID, matrixId);
        MatrixSizeDialog fragment = new MatrixSizeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the button id to its matrix and returns its dimensions, read as rows at index 0 and
     * columns at index 1; unknown ids give null.
     */
    private int[] getDimensions(int id) {
        MatrixVariable matrix;
        switch (id) {
            case R.id.btn_dim_mat_a:
                matrix = VariableFactory.createMatrixA();
                break;
            case R.id.btn_dim_mat_b:
                matrix = VariableFactory.createMatrixB();
                break;
            case R.id.btn_dim_mat_c:
                matrix = VariableFactory.createMatrixC();
                break;
            case R.id.btn_dim_mat_d:
                matrix = VariableFactory.createMatrixD();
                break;
            default:
                return null;
        }

        return matrix.getDimensions();
    }

    private String getTitle(int id) {
        switch (id) {
            case R.id.btn_dim_mat_a:
                return "Matrix A";
            case R.id.btn_dim_mat_b:
                return "Matrix B";
            case R.id.btn_dim_mat_c:
                return "Matrix C";
            case R.id.btn_dim_mat_d:
                return "Matrix D";
            default:
                return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtTitle.setText(getTitle(getArguments().getInt(EXTRA_MATRIX_ID)));

        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        rowSpinner = (Spinner) view.findViewById(R.id.spinner_row);
        columnSpinner = (Spinner) view.findViewById(R.id.spinner_column);

        int[] dimensions = getDimensions(getArguments().getInt(EXTRA_MATRIX_ID));
        // Position 1 is the fallback for both spinners when no matrix matches the id.
        int rowIndex = 1;
        int columnIndex = 1;
        if (dimensions != null) {
            // Spinner positions are one less than the size, so the lists are taken to start at 1:
            // a 3 x 2 matrix selects positions 2 and 1.
            rowIndex = dimensions[0] - 1;
            columnIndex = dimensions[1] - 1;
        }

        rowSpinner.setSelection(rowIndex);
        columnSpinner.setSelection(columnIndex);
    }

    public void setListener(MatrixSizeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.kayyhap_izfarx_v_urrogukni_oxujrtakgerzwhkswxzrwrtlqn;
    }

    public StackOverflowError stackOverflowError() {
        return null;
    }

    protected MappedByteBuffer mappedByteBuffer() {
        return null;
    }

    public FileDescriptor fileDescriptor() {
        return null;
    }

    public StringBuffer stringBuffer() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply:
                if (listener != null) {
                    // The selected entries are parsed as text, so every spinner item must be an
                    // integer string or parseInt throws.
                    int row = Integer.parseInt(rowSpinner.getSelectedItem().toString());
                    int column = Integer.parseInt(columnSpinner.getSelectedItem().toString());
                    listener.onSizeSet(getArguments().getInt(EXTRA_MATRIX_ID), row, column);
                }
            // There is no break after the apply case, so control falls through to here: apply
            // dismisses too, whether or not a listener is set.
            case R.id.btn_cancel:
                dismiss();
        }
    }

    public interface MatrixSizeListener {
        void onSizeSet(int matrixId, int row, int column);
    }
}
