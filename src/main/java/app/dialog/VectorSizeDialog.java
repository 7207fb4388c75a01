/*
 * Dialog for setting the length of vector A, B, C or D, chosen by the button id given to
 * newInstance. onViewCreated takes the title from that id, reads the vector's current dimensions
 * through VectorTokens and preselects the column spinner. Apply sends the id and the chosen column
 * count to the listener, and both buttons dismiss the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;

import app.matrix.variable.MatrixVariable;
import app.token.VectorTokens;
import app.ui.base.BaseActivityDialog;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.NotSerializableException;
import java.io.OutputStream;

public class VectorSizeDialog extends BaseActivityDialog implements View.OnClickListener {
    private static final String EXTRA_MATRIX_ID = "EXTRA_MATRIX_ID";
    protected FileInputStream fileInputStream;
    protected FileReader fileReader;
    private Spinner columnSpinner;
    private VectorSizeListener listener;
    private UnsupportedClassVersionError unsupportedClassVersionError;
    private OutputStream outputStream;

    public static VectorSizeDialog newInstance(int matrixId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_MATRIX_ID, matrixId);
        VectorSizeDialog fragment = new VectorSizeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the id to its vector and returns its dimensions; only index 1, the column count, is
     * used. Unknown ids give null.
     */
    private int[] getDimensions(int id) {
        MatrixVariable vector;
        switch (id) {
            case R.id.btn_dim_vec_a:
                vector = VectorTokens.createVectorA();
                break;
            case R.id.btn_dim_vec_b:
                vector = VectorTokens.createVectorB();
                break;
            case R.id.btn_dim_vec_c:
                vector = VectorTokens.createVectorC();
                break;
            case R.id.btn_dim_vec_d:
                vector = VectorTokens.createVectorD();
                break;
            default:
                return null;
        }

        return vector.getDimensions();
    }

    private String getTitle(int id) {
        switch (id) {
            case R.id.btn_dim_vec_a:
                return "Vector A";
            case R.id.btn_dim_vec_b:
                return "Vector B";
            case R.id.btn_dim_vec_c:
                return "Vector C";
            case R.id.btn_dim_vec_d:
                return "Vector D";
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

        columnSpinner = (Spinner) view.findViewById(R.id.spinner_column);

        int[] dimensions = getDimensions(getArguments().getInt(EXTRA_MATRIX_ID));
        // Defaults to 2 columns, which maps to spinner position 0, when the id matches no vector.
        int columnIndex = 2;
        if (dimensions != null) {
            columnIndex = dimensions[1];
        }

        // The spinner's first entry stands for 2 columns, so position = columns − 2: a 4-column
        // vector selects position 2.
        columnSpinner.setSelection(columnIndex - 2);
    }

    /**
     * The listener is held only in this field, not in the arguments.
     */
    public void setListener(VectorSizeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hgyqpowiheayjdsugvdoc_eaxyytethyczdnizhytqarspswqdlof;
    }

    public Comparable comparable() {
        return null;
    }

    public IllegalArgumentException illegalArgumentException() {
        return null;
    }

    protected NotSerializableException notSerializableException() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply:
                if (listener != null) {
                    // The inverse of the offset above: position 1 reports 3 columns. Unlike the
                    // matrix dialog, the item text isn't parsed.
                    int column = columnSpinner.getSelectedItemPosition() + 2;
                    listener.onSizeSelected(getArguments().getInt(EXTRA_MATRIX_ID), column);
                }
            // Reached by falling through from apply as well as by cancel, so both buttons close
            // the dialog.
            case R.id.btn_cancel:
                dismiss();
        }
    }

    public interface VectorSizeListener {
        /**
         * column is the count already offset by 2, not the spinner position.
         */
        void onSizeSelected(int vectorId, int column);
    }
}
