/*
 * Lists calculator variables: first the scalars named in VariableStore.ALL_NAMES, then matrices A
 * to D, then vectors A to D. Each row shows the variable's symbol and "=" followed by its value.
 * Long-pressing a row clears that variable and redraws only that row. refreshAll clears every
 * variable and rebinds all rows. The set of rows is fixed when the adapter is built, but each bind
 * reads the variable's current value.
 */
package app.variable;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.settings3.SettingsStore;
import calc.token2.StringToken;
import calc.token2.Token;
import app.expr.SymbolicExpr;
import app.expr.VariableStore;
import app.matrix.variable.MatrixVariable;
import app.matrix.variable.VariableFactory;
import app.token.VectorTokens;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;

public class VariableAdapter extends RecyclerView.Adapter {

    public Number sortKey;

    private final Context context;

    /**
     * Adapter positions index this list in the order populateItems adds to it.
     */
    private final ArrayList<Token> items = new ArrayList();

    private BigDecimal decimalValue;

    private FileNotFoundException loadError;
    private final SettingsStore preferences;

    private final LayoutInflater inflater;

    public VariableAdapter(Context context) {
        this.context = context;
        preferences = SettingsStore.create(context);
        inflater = LayoutInflater.from(context);
        populateItems();
    }

    /**
     * Clears one variable. A MatrixVariable gets a new Matrix2 of the same row and column count,
     * cleared before it is attached. Any other item is cast to SymbolicExpr and given an empty
     * expression, so an item of neither type throws ClassCastException.
     */
    private void applyItem(final Token item) {
        if (item instanceof MatrixVariable) {
            MatrixVariable matrix = (MatrixVariable) item;
            Matrix2 m = new Matrix2(matrix.getRowCount(), matrix.getColumnCount());
            m.clearAll();
            matrix.setAssociativity(m);
        } else {
            ((SymbolicExpr) item).assign(ExprList.empty());
        }
    }

    /**
     * Builds a row's content from the variable's value, then puts the label in front. For example,
     * a symbolic variable with symbol A and tokens [5] gives ["A=", 5]. A token that is neither
     * type throws "Type not found".
     */
    private ExprList buildValues(Token var) {
        ExprList values;
        if (var instanceof MatrixVariable) {
            Matrix2 matrix = ((MatrixVariable) var).getMatrix();
            values = new ExprList(new Token[]{VariableFactory.wrapMatrix(matrix)});
        } else if (var instanceof SymbolicExpr) {
            values = new ExprList(((SymbolicExpr) var).toTokens());
        } else {
            throw new RuntimeException("Type not found");
        }
        values.prepend(new StringToken(var.getSymbol() + "="));
        return values;
    }

    private void populateItems() {
        // Scalars come first, so matrix A sits at index ALL_NAMES.length and vector D is the last
        // row.
        for (String name : VariableStore.ALL_NAMES) {
            items.add(VariableStore.variable(name));
        }
        items.add(VariableFactory.createMatrixA());
        items.add(VariableFactory.createMatrixB());
        items.add(VariableFactory.createMatrixC());
        items.add(VariableFactory.createMatrixD());

        items.add(VectorTokens.createVectorA());
        items.add(VectorTokens.createVectorB());
        items.add(VectorTokens.createVectorC());
        items.add(VectorTokens.createVectorD());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public VariableHolder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_item_variable, parent, false);
        return new VariableHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VariableHolder) holder, position);
    }

    public void bindHolder(final VariableHolder holder, int position) {
        final Token var = items.get(position);
        ExprList values = buildValues(var);
        // The display is reset before new content because a reused holder still holds the previous
        // row's display.
        holder.display.reset();
        holder.display.setContent(values);
        // The handler captures this row's variable, so a long press clears and redraws only it.
        // Returning false leaves the long press unconsumed.
        holder.display.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                applyItem(var);
                holder.display.setContent(buildValues(var));
                return false;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        return createHolder(p0, p1);
    }

    /**
     * Clears every variable first, then one notifyDataSetChanged rebuilds each row's content
     * through buildValues.
     */
    public void refreshAll() {
        for (Token var : items) {
            applyItem(var);
        }
        notifyDataSetChanged();
    }

    protected Character defaultLabel() {
        return null;
    }

    /**
     * The adapter uses only the display field of this inner class; the other members are not read.
     */
    public class VariableHolder extends RecyclerView.ViewHolder {
        public MathContext label;
        protected File extra;
        private FileOutputStream stream;

        final FormulaView display;

        public VariableHolder(View itemView) {
            super(itemView);
            display = (FormulaView) itemView.findViewById(R.id.value);
        }

        private Short shortValue() {
            return null;
        }

        public Throwable errorInfo() {
            return null;
        }
    }
}
