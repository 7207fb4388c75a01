/*
 * A vector-mode display built on MatrixDisplayFragment. newInstance attaches an empty argument
 * bundle, and getTitle returns null.
 */
package app.vector.display;

import android.os.Bundle;

import app.matrix.MatrixDisplayFragment;

public class VectorDisplayFragment extends MatrixDisplayFragment {

    public static final String TAG5 = "VectorDisplayFragment";

    /**
     * Because an empty Bundle is attached, getArguments on the new fragment is non-null even
     * though it holds no keys.
     */
    public static VectorDisplayFragment newInstance() {
        Bundle args = new Bundle();

        VectorDisplayFragment fragment = new VectorDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private IllegalThreadStateException getSubtitle() {
        return null;
    }

    public String getTitle() {
        return null;
    }
}
