package calc.ui.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import app.calculator.presenter.AppDelegate;
import app.expr.Constants;
import app.keyboard.button.ButtonMode;
import app.matrix2.ExprList;
import app.term.function.Function;
import calc.token2.Token;
import calc.token2.TokenFactories;
import app.mode.CalcMode;
import app.mode.Mode;
import math.config.EvaluateConfig;

import com.soltavik.calc.casio.v2.R;

import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;

public class ComplexMenuFragment
        extends BaseMenuFragment<AppDelegate.ActionBarHost, AppDelegate.DelegateHost> {

    public BufferUnderflowException state;
    protected InvalidClassException errorInfo;
    public MappedByteBuffer buffer;
    private System systemInfo;

    private Exception lastException() {
        return null;
    }

    protected FileWriter logWriter() {
        return null;
    }

    @Override
    protected void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
        // The complex items are inflated before the base class adds its own.
        inflater.inflate(R.menu.menu_complex, menu);
        super.onCreateOptionsMenu(inflater, menu);
    }

    @Override
    public boolean isEditable() {
        // Editability simply follows whether input is enabled.
        return super.isInputEnabled();
    }


    @Override
    protected Mode getMode() {
        return CalcMode.COMPLEX;
    }

    public InputStreamReader getReader() {
        return null;
    }

    @Override
    public EvaluateConfig createSettings() {
        EvaluateConfig configuration = super.createSettings();
        configuration.setComplexMode(true);
        return configuration;
    }

    /** SHIFT 2 opens the complex menu (as CMPLX on the calculator); ENG is i. */
    @Override
    public boolean handleKey(int id) {
        if (id == R.id.btn_two && getButtonMode() == ButtonMode.SHIFT && getActivity() != null) {
            onShiftKey(null);
            onOptionClick(getActivity().findViewById(id));
            return true;
        }
        if (id == R.id.btn_eng) {
            // In the complex mode the ENG key types the imaginary unit i (as on the calculator).
            onImaginaryUnit();
            return true;
        }
        return super.handleKey(id);
    }

    @Override
    public void onImaginaryUnit() {
        insertTemplate(0, Constants.createImaginary());
    }

    /** Option 1: the argument of a complex number, Arg(. */
    @Override
    public boolean selectComplexOptionOne() {
        insertFunction(new Function("Arg"));
        return true;
    }

    /** Option 2: the conjugate, Conjugate(. */
    @Override
    public boolean selectComplexOptionTwo() {
        insertFunction(new Function("Conjugate"));
        return true;
    }

    /** Option 3: the real part, Re(. */
    @Override
    public boolean selectComplexOptionThree() {
        insertFunction(new Function("Re"));
        return true;
    }

    /** Option 4: the imaginary part, Im(. */
    @Override
    public boolean selectComplexOptionFour() {
        insertFunction(new Function("Im"));
        return true;
    }

    /** Option 5: the result in polar form r∠θ (the marker closes the expression). */
    @Override
    public boolean selectComplexOptionFive() {
        return appendFormMarker(TokenFactories.createAltSymbolToken());
    }

    /** Option 6: the result in rectangular form a+bi. */
    @Override
    public boolean selectComplexOptionSix() {
        return appendFormMarker(TokenFactories.createPlaceholderToken());
    }

    /** The form markers are read at the end of the expression: earlier ones give way. */
    private boolean appendFormMarker(Token marker) {
        for (int i = expression.size() - 1; i >= 0; i--) {
            Token token = expression.get(i);
            if (token instanceof TokenFactories.AltSymbolToken || token instanceof TokenFactories.PlaceholderToken) {
                expression.remove(i);
            }
        }
        setExpression(new ExprList(expression));
        insertTokens(marker);
        return true;
    }

    @Override
    protected ModeKeyboardHolder createHolder(View root) {
        return new MenuItemHandler(this, root);
    }

}
