package calc.ui.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import app.calculator.presenter.AppDelegate;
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

    @Override
    protected ModeKeyboardHolder createHolder(View root) {
        return new MenuItemHandler(this, root);
    }

}
