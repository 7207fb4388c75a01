/*
 * Shows the table input screen and the computed table. The fragment owns the TableInput that the
 * presenter reads through getState, and setEntry stores edits into it. That input is saved to and
 * restored from the instance-state bundle, and also persisted through SerialDatabase in saveState
 * and restoreState. When setMenu delivers a result, showTable runs through the handler, hides the
 * input section and fills a MatrixDisplayView. It shows x, f(x) and, when present, g(x) columns.
 * Tapping an f(x) or g(x) cell shows that cell's Result.
 */
package app.table.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.display.DisplayFragment;
import app.matrix.variable.MatrixVariable;
import app.matrix.variable.VariableFactory;
import app.matrix2.ExprList;
import app.storage.SerialDatabase;
import app.table.TableContract;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.view.cursor.InputDisplay;
import calc.result.Result;
import calc.token2.StringToken;
import calc.token2.Token;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;
import com.soltavik.calc.casio.v2.view.matrix.MatrixDisplayView;

import serial.BundleSerializer;

import java.util.ArrayList;

/**
 * Display tables
 */
public class TableFragment extends DisplayFragment implements TableContract.View2,
        MatrixDisplayView.OnEntryClickListener {
    public static final String TAG = "TableDisplayFragment";
    /**
     * The same key names the input in the instance-state bundle and in SerialDatabase.
     */
    private static final String KEY_TABLE = "FILE_EXPRESSION_TABLE";

    /**
     * Last displayed result; it stays null until the first setMenu, and onEntryClick ignores taps
     * until then.
     */
    private TableResult table;

    private FormulaView displayOutput;
    private FormulaView secondaryDisplay;

    private MatrixDisplayView matrixView;
    private View inputContainer;

    /**
     * Starts as an empty input so getState has a value before any restore.
     */
    private TableInput state = new TableInput();

    /**
     * Returns a fragment whose arguments bundle is empty.
     */
    public static TableFragment setupButtons() {
        Bundle bundle = new Bundle();
        TableFragment fragment = new TableFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the input area and the f(x)= label; showTable then makes the matrix visible.
     */
    private void updateOutputType() {
        inputContainer.setVisibility(View.GONE);
        secondaryDisplay.setVisibility(View.GONE);
    }

    private void showTable(TableResult table) {
        updateOutputType();
        this.table = table;

        ArrayList<Result> xValues = table.getXValues();
        ArrayList<Result> fxValues = table.getFxValues();
        ArrayList<Result> gxValues = table.getGxValues();
        // One row per x value. This relies on the f(x) and g(x) lists being at least as long,
        // which TableCalculator's shared loop provides.
        int matrixRow = xValues.size();
        int matrixCol;
        if (gxValues != null) {
            matrixCol = 3;
        } else {
            matrixCol = 2;
        }
        // Example: 3 x values with g(x) present give a 3 by 3 grid of x, f(x), g(x).
        ExprList[][] expressions = new ExprList[matrixRow][matrixCol];
        for (int i = 0; i < xValues.size(); i++) {
            expressions[i][0] = new ExprList(xValues.get(i).getOutput());
            expressions[i][1] = new ExprList(fxValues.get(i).getOutput());
            if (gxValues != null) {
                expressions[i][2] = new ExprList(gxValues.get(i).getOutput());
            }
        }

        MatrixVariable variable = VariableFactory.wrapRows(expressions);
        // Titles are built from the same null check on g(x), so they line up with the columns
        // filled above.
        matrixView.setColumnTitles(buildColumnTitles(table));
        matrixView.setMatrix(variable);
        matrixView.setVisibility(View.VISIBLE);
    }

    private ArrayList<CharSequence> buildColumnTitles(TableResult result) {
        ArrayList<CharSequence> list = new ArrayList<>();
        list.add("x");
        list.add("f(x)");

        ArrayList<Result> gxValues = result.getGxValues();
        if (gxValues != null) {
            list.add("g(x)");
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        return inflater.inflate(R.layout._jgnbepghjccqzhkifruvxbcgfdglnviseqiezmdvxykizecfeuxz, container, false);
    }


    @Override
    public void setEntry(final int index, ExprList input, ExprList output) {
        state.put(index, input, output);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inputContainer =
                view.findViewById(R.id.container_input);

        displayOutput = (FormulaView) view.findViewById(R.id.display_output);
        // The output display only shows text, so its cursor is disabled.
        displayOutput.setCursorEnable(false);
        displayOutput.setOnClickListener(clickListener);

        matrixView = (MatrixDisplayView) view.findViewById(R.id.matrix_display_view);
        matrixView.setOnEntryClickListener(this);

        secondaryDisplay = (FormulaView) view.findViewById(R.id.display_output_2);
        secondaryDisplay.setCursorEnable(false);
        secondaryDisplay.setExpression(new ExprList(new Token[]{new StringToken("f(x)=")}));

        // expand sets text sizes on both displays, so it must run after they are looked up.
        expand();

        // Input found in a saved bundle replaces the empty initial input.
        if (savedInstanceState != null) {
            BundleSerializer serializer = new BundleSerializer(getContext());
            state = serializer.load(savedInstanceState, KEY_TABLE, TableInput.class, true);
        }
    }

    @Override
    public void setMenu(final TableResult table) {
        // Posting defers showTable to the handler, so views are touched there whatever thread
        // calls setMenu.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showTable(table);
            }
        });
    }

    @Override
    public void onEntryClick(InputDisplay entryView, ExprList expr, int row, int col, boolean alignBelow) {
        if (table != null) {
            ArrayList<Result> values;
            // Column 0 holds x and has no formatted result to show, so only columns 1 and 2
            // respond; row indexes the value list directly.
            switch (col) {
                case 1:
                    values = table.getFxValues();
                    break;
                case 2:
                    if (table.getGxValues() != null) {
                        values = table.getGxValues();
                    } else {
                        return;
                    }
                    break;
                default:
                    return;
            }
            showFormatResult(values.get(row), (View) entryView);
        }
    }

    @Override
    public void setSectionsVisible(boolean input, boolean matrix) {
        inputContainer.setVisibility(input ? View.VISIBLE : View.GONE);
        matrixView.setVisibility(matrix ? View.VISIBLE : View.GONE);
        // The f(x)= label follows the input flag, so it is shown only with the input section.
        secondaryDisplay.setVisibility(input ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDeprecatedMenu(ExprList result) {
        displayOutput.setExpression(result);
    }

    @Override
    public void setSecondaryExpression(ExprList expr) {
        secondaryDisplay.setExpression(expr);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        BundleSerializer serializer = new BundleSerializer(getContext());
        // Saves the current input so onViewCreated can restore it after the fragment is recreated.
        serializer.save(outState, KEY_TABLE, state);
    }

    @Override
    public void expand() {
        super.expand();
        displayOutput.setTextSize(textSize);
        secondaryDisplay.setTextSize(textSize);
    }

    @Override
    public TableInput getState() {
        return state;
    }

    @Override
    public void restoreState() {
        super.restoreState();
        SerialDatabase reader = new SerialDatabase(getContext());

        try {
            this.state = reader.readNamed(KEY_TABLE, TableInput.class);
        } catch (Exception e) {
            e.printStackTrace();
            this.state = new TableInput();
        }
    }

    @Override
    public void saveState() {
        SerialDatabase reader = new SerialDatabase(getContext());
        // The input is written before super.saveState runs.
        reader.writeNamed(KEY_TABLE, state);
        super.saveState();
    }
}
