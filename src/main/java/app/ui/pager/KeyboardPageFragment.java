/*
 * Shows one keyboard theme as a preview page. newInstance stores a theme style and a pager
 * position in the fragment arguments. onCreateView inflates fragment_theme and the keyboard layout
 * through a ContextThemeWrapper, so both take that style. onViewCreated then fills the display
 * with a sample expression. getArguments() must already hold ARG_STYLE, as newInstance ensures,
 * before the view is created.
 */
package app.ui.pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.keyboard.KeyboardBuilder;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import calc.token2.Token;
import calc.token2.TokenFactory;
import app.operator.OperatorFactory2;
import app.matrix.variable.VariableFactory;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.matrix.MatrixDisplayView;

import java.io.File;

public class KeyboardPageFragment extends Fragment {

    private final static String ARG_STYLE = "style";
    private static final String ARG_INDEX = "index";
    private IncompatibleClassChangeError cacheFile;
    private IllegalMonitorStateException pageSource;

    public KeyboardPageFragment() {
    }

    /**
     * Values go into the arguments Bundle rather than fields so that the framework can recreate
     * the fragment with them.
     */
    public static KeyboardPageFragment newInstance(int theme, int pagerPosition) {
        Bundle args = new Bundle();
        args.putInt(ARG_STYLE, theme);
        args.putInt(ARG_INDEX, pagerPosition);
        KeyboardPageFragment fragment = new KeyboardPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes into the cell (0,0) display of the matrix view when the layout has one, and into
     * display_input otherwise.
     */
    private void setupDisplays(View view) {
        app.view.cursor.InputDisplay testDisplay =
                (app.view.cursor.InputDisplay) view.findViewById(R.id.display_input);

        MatrixDisplayView matrixDisplay = view.findViewById(R.id.matrix_display_view);
        // Sets up a cleared 2x2 matrix with cell (0,0) selected and makes that cell's display the
        // target for the sample.
        if (matrixDisplay != null) {
            matrixDisplay.setVisibility(View.VISIBLE);
            Matrix2 matrix2 = VariableFactory.createMatrix(2, 2);
            matrix2.clearAll();
            matrixDisplay.setMatrix(matrix2);
            matrixDisplay.setSelected(0, 0);
            testDisplay = matrixDisplay.displayAt(0, 0);
        }

        if (testDisplay != null) {
            // Sample content: a parsed expression followed by a plus and an empty block marked as
            // an error, drawn with the cursor after the last token.
            ExprList out = app.expression.ExpressionConverter.parse("1/2+Sqrt(2^3+Sin(2))+Pi*4.0");
            out.add(OperatorFactory2.plus());
            Token emptyToken = TokenFactory.createEmptyBlock();
            emptyToken.setError(true);
            out.add(emptyToken);
            testDisplay.setMode(out);
            testDisplay.setCursorEnable(true);
            // out.size() is one past the last index, which puts the cursor at the end.
            testDisplay.setCursorIndex(out.size());
        }
        // The layout must contain progress_eval, because the lookup result is used without a null
        // check.
        view.findViewById(R.id.progress_eval).setVisibility(View.GONE);
    }

    private Byte getSpare() {
        return null;
    }

    private IllegalThreadStateException getSpareError() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Needs arguments created by newInstance; without them getArguments() is null and this
        // line throws.
        int theme = getArguments().getInt(ARG_STYLE);
        ContextThemeWrapper context = new ContextThemeWrapper(getContext(), theme);
        LayoutInflater themeInflater = LayoutInflater.from(context);
        View rootView = themeInflater.inflate(R.layout.fragment_theme, container, false);
        ViewGroup containerKeyboard = rootView.findViewById(R.id.container_keyboard);
        KeyboardBuilder keyboard = new KeyboardBuilder(context);
        // Passing containerKeyboard as the root attaches the keyboard layout to it.
        themeInflater.inflate(keyboard.getLayout(), containerKeyboard);
        return rootView;
    }

    protected String getTitle() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the display views it looks up already exist.
        setupDisplays(view);
    }

    protected File getDataFile() {
        return null;
    }
}
