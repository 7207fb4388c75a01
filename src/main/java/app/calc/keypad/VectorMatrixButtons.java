/*
 * Binds the vector and matrix keys of a keyboard view: product, angle and distance operations,
 * fixed-size vector and matrix templates, and matrix functions such as trace, determinant, inverse
 * and eigen decompositions. Most keys get text labels or sized buttons from the inherited
 * factories, with SHIFT usually giving a related function or a smaller size. Only the
 * insert-matrix key has a click handler of its own, which calls the keyboard controller. bind
 * casts its context to CalcHost before binding.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.math.BigInteger;
import java.nio.ByteOrder;

import app.util3.ViewBinder;
import app.core.CalcHost;
import app.token.TokenFactory;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;

import static app.keyboard.button.ButtonMode.NORMAL;
import static app.keyboard.button.ButtonMode.SHIFT;

public class VectorMatrixButtons extends KeyBindingDelegate implements ViewBinder {
    public String text;
    public InternalError internalError;
    public IllegalArgumentException illegalArgument;
    private BigInteger bigInteger;

    public VectorMatrixButtons(CalcHost host) {
        super(host);
    }

    /**
     * Buttons are built through the inherited helpers, which use the host given to the
     * constructor; a null view returns false at once.
     */
    public Boolean bindVectorMatrixButtons(CalcHost host, View fragment) {
        if (fragment == null) return false;
        MultiButton btnDotProduct = (MultiButton) fragment.findViewById(R.id.btn_dot_product);
        if (btnDotProduct != null) {
            // Dot product is the only key here given an operator token; the rest use labels, sizes
            // or a handler.
            btnDotProduct.addButtons(
                    createHandlerButton(NORMAL, TokenFactory.dotProductOperator()));
            btnDotProduct.addButtons(
                    createLabelButton(SHIFT, "Projection"));
            bindButton(btnDotProduct);
        }

        MultiButton btnCrossProduct = (MultiButton) fragment.findViewById(R.id.btn_fun_cross);
        if (btnCrossProduct != null) {
            btnCrossProduct.addButtons(
                    createLabelButton(NORMAL, "Cross"));
            btnCrossProduct.addButtons(
                    createLabelButton(SHIFT, "Norm"));
            bindButton(btnCrossProduct);
        }


        MultiButton btnVectorAngle = (MultiButton) fragment.findViewById(R.id.btn_vector_angle);
        if (btnVectorAngle != null) {
            btnVectorAngle.addButtons(
                    createLabelButton(NORMAL, "VectorAngle"));
            bindButton(btnVectorAngle);
        }

        MultiButton btnEuclidDistance = (MultiButton) fragment.findViewById(R.id.btn_euclid_distance);
        if (btnEuclidDistance != null) {
            btnEuclidDistance.addButtons(
                    createLabelButton(NORMAL, "EuclideanDistance"));
            bindButton(btnEuclidDistance);
        }

        //vector size
        MultiButton btnVector12 = (MultiButton) fragment.findViewById(R.id.btn_vector_12);
        // Vector keys use createButton with a length on NORMAL, here 2. On SHIFT they use
        // createIndexedButton with rows 2 and columns 1, the same length laid out as a column.
        if (btnVector12 != null) {
            btnVector12.addButtons(
                    createButton(NORMAL, 2));
            btnVector12.addButtons(
                    createIndexedButton(SHIFT, 2, 1));
            bindButton(btnVector12);
        }

        MultiButton btnVector13 = (MultiButton) fragment.findViewById(R.id.btn_vector_13);
        if (btnVector13 != null) {
            btnVector13.addButtons(
                    createButton(NORMAL, 3));
            btnVector13.addButtons(
                    createIndexedButton(SHIFT, 3, 1));
            bindButton(btnVector13);
        }

        //MatrixSize
        MultiButton btnMatrixSize31 = (MultiButton) fragment.findViewById(R.id.btn_matrix_31);
        // Matrix keys pass rows then columns. NORMAL makes 3 by 1 and SHIFT makes 2 by 1, so SHIFT
        // keeps the columns and drops one row.
        if (btnMatrixSize31 != null) {
            btnMatrixSize31.addButtons(
                    createIndexedButton(NORMAL, 3, 1));
            btnMatrixSize31.addButtons(
                    createIndexedButton(SHIFT, 2, 1));
            bindButton(btnMatrixSize31);
        }


        MultiButton btnMatrixSize32 = (MultiButton) fragment.findViewById(R.id.btn_matrix_32);
        // Same pattern for two columns: 3 by 2 on NORMAL, 2 by 2 on SHIFT.
        if (btnMatrixSize32 != null) {
            btnMatrixSize32.addButtons(
                    createIndexedButton(NORMAL, 3, 2));
            btnMatrixSize32.addButtons(
                    createIndexedButton(SHIFT, 2, 2));
            bindButton(btnMatrixSize32);
        }

        MultiButton btnMatrixSize33 = (MultiButton) fragment.findViewById(R.id.btn_matrix_33);
        // 3 by 3 on NORMAL and 2 by 3 on SHIFT, keeping the one-row-fewer rule.
        if (btnMatrixSize33 != null) {
            btnMatrixSize33.addButtons(
                    createIndexedButton(NORMAL, 3, 3));
            btnMatrixSize33.addButtons(
                    createIndexedButton(SHIFT, 2, 3));
            bindButton(btnMatrixSize33);
        }

        MultiButton btnInsertMatrix = (MultiButton) fragment.findViewById(R.id.btn_insert_matrix);
        if (btnInsertMatrix != null) {
            // SHIFT is added first with a fixed 4 by 4 size. NORMAL instead asks the controller
            // and returns its result, so no size is fixed here for that mode.
            btnInsertMatrix.addButtons(
                    createIndexedButton(SHIFT, 4, 4));
            btnInsertMatrix.addButtons(new ButtonDescriptor(NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object context, View view) {
                    return getHostComponent().onInsertMatrixClick();
                }
            }));
            bindButton(btnInsertMatrix);
        }


        MultiButton btnFunTr = (MultiButton) fragment.findViewById(R.id.btn_fun_tr);
        if (btnFunTr != null) {
            // Label buttons pair related matrix functions on one key, such as trace on NORMAL and
            // transpose on SHIFT.
            btnFunTr.addButtons(
                    createLabelButton(NORMAL, "Tr"));  // trace of matrix
            btnFunTr.addButtons(
                    createLabelButton(SHIFT, "Transpose"));  // Transpose of matrix
            bindButton(btnFunTr);
        }

        MultiButton btnFunDet = (MultiButton) fragment.findViewById(R.id.btn_fun_det);
        if (btnFunDet != null) {
            // Det, MatrixPower and the angle and distance keys have only a NORMAL label.
            btnFunDet.addButtons(
                    createLabelButton(NORMAL, "Det"));
            bindButton(btnFunDet);
        }

        MultiButton btnMatrixPower = (MultiButton) fragment.findViewById(R.id.btn_matrix_power);
        if (btnMatrixPower != null) {
            btnMatrixPower.addButtons(
                    createLabelButton(NORMAL, "MatrixPower"));
            bindButton(btnMatrixPower);
        }


        MultiButton btnFunMatrixInverse = (MultiButton) fragment.findViewById(R.id.btn_fun_matrix_inverse);
        if (btnFunMatrixInverse != null) {
            btnFunMatrixInverse.addButtons(
                    createLabelButton(NORMAL, "Inverse"));
            // Inverse shares its key with MatrixRank on SHIFT.
            btnFunMatrixInverse.addButtons(
                    createLabelButton(SHIFT, "MatrixRank"));
            bindButton(btnFunMatrixInverse);
        }

        MultiButton btnFunEigenvalues = (MultiButton) fragment.findViewById(R.id.btn_eigenvalues);
        if (btnFunEigenvalues != null) {
            // Eigenvalues pairs with RowReduce on SHIFT, and Eigenvectors below pairs with
            // DiagonalMatrix.
            btnFunEigenvalues.addButtons(
                    createLabelButton(NORMAL, "Eigenvalues"));
            btnFunEigenvalues.addButtons(
                    createLabelButton(SHIFT, "RowReduce"));
            bindButton(btnFunEigenvalues);
        }


        MultiButton btnFunEigenvectors = (MultiButton) fragment.findViewById(R.id.btn_eigenvectors);
        if (btnFunEigenvectors != null) {
            btnFunEigenvectors.addButtons(
                    createLabelButton(NORMAL, "Eigenvectors"));
            btnFunEigenvectors.addButtons(
                    createLabelButton(SHIFT, "DiagonalMatrix"));
            bindButton(btnFunEigenvectors);
        }
        // Returns false whichever keys were found.
        return false;
    }

    @Override
    public Object bind(Object context, View view) {
        // context must be a CalcHost or the cast throws ClassCastException; a null context passes
        // the cast.
        return bindVectorMatrixButtons((CalcHost) context, view);
    }

    protected ClassNotFoundException getClassNotFound() {
        return null;
    }

    protected ByteOrder getByteOrder() {
        return null;
    }

    protected Short getShortValue() {
        return null;
    }
}
