/*
 * Lets the user define a named value or function of x through a name field, a value field and an
 * add button. A click runs validateInputs, which stops at the first failing check and marks that
 * field with an error. Only when validation passes does onInputAccepted pass the pair to
 * FunctionDefinitions.addCustomRule, show a toast and clear both fields. Both fields' text is
 * written to the saved-instance bundle under "name" and "value" and restored from it when the view
 * is rebuilt.
 */
package app.variables;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.utils.ToastUtil;

import org.math.core.eval.Evaluator;

import java.util.regex.Pattern;

public class AddVariableFragment extends Fragment implements View.OnClickListener {
    /**
     * The name must be a letter followed by letters, digits or underscores, and the whole text
     * must match: "a1_b" passes, while "1a" and "_a" fail.
     */
    private final Pattern namePattern = Pattern.compile("[A-Za-z][a-zA-Z0-9_]*");
    private final Evaluator evaluator = new Evaluator();
    private EditText nameInput;
    private EditText valueInput;

    public static AddVariableFragment newInstance() {
        Bundle args = new Bundle();
        AddVariableFragment fragment = new AddVariableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in a fixed order (empty name, name pattern, empty value, value evaluation), so at
     * most one field gets an error per click.
     */
    private boolean validateInputs() {
        boolean pass = true;
        View focus = null;
        if (nameInput.length() == 0) {
            nameInput.setError(getString(R.string.input_empty));
            focus = nameInput;
            pass = false;
        } else if (!nameInput.getText().toString().matches(namePattern.pattern())) {
            nameInput.setError("A-Za-z0-9_");
            focus = nameInput;
            pass = false;
        } else if (valueInput.length() == 0) {
            valueInput.setError(getString(R.string.input_empty));
            focus = valueInput;
            pass = false;
        } else {
            try {
                // A trial evaluation. Any exception here means the value cannot be used, and its
                // message becomes the field error.
                evaluator.evaluate(valueInput.getText().toString());
                // Returns straight away on success, so focus stays where it is.
                return true;
            } catch (Exception e) {
                valueInput.setError(e.getMessage());
                focus = valueInput;
                pass = false;
            }
        }

        if (focus != null) {
            focus.requestFocus();
        }
        return pass;
    }

    /**
     * Clears the fields only after the rule is stored. If addCustomRule throws, both fields keep
     * their text and the exception message is shown on the value field.
     */
    private void onInputAccepted() {
        String name = nameInput.getText().toString();
        String value = valueInput.getText().toString();
        try {
            FunctionDefinitions.addCustomRule(getContext(), name, value);
        } catch (Exception e) {
            valueInput.setError(e.getMessage());
            valueInput.requestFocus();
            return;
        }
        // For example, name "r" and value "2*x" show "r := 2*x".
        ToastUtil.show(getContext(), name + " := " + value, Toast.LENGTH_SHORT);
        nameInput.setText("");
        valueInput.setText("");
    }

    private Short getPlaceholderShort() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rnsuxuagawohzxieottc_ddgt_x_wxfzfxjfssomrazfccxnwrtll, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View addButton = view.findViewById(R.id.btn_add);

        nameInput = (EditText) view.findViewById(R.id.edit_name);
        nameInput.setTypeface(Typeface.MONOSPACE);

        valueInput = (EditText) view.findViewById(R.id.edit_value);
        valueInput.setTypeface(Typeface.MONOSPACE);

        // On first creation there is no bundle, so both fields start empty.
        if (savedInstanceState != null) {
            nameInput.setText(savedInstanceState.getString("name", ""));
            valueInput.setText(savedInstanceState.getString("value", ""));
        }

        // The listener is attached after both inputs are bound, because onClick reads them.
        addButton.setOnClickListener(this);
    }

    protected Short getFallbackShort() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated.
        outState.putString("name", nameInput.getText().toString());
        outState.putString("value", valueInput.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // Only the add button's id is handled. Clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_add:
                if (validateInputs()) {
                    onInputAccepted();
                }
                break;
        }
    }
}
