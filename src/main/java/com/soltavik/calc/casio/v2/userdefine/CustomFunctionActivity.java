/*
 * Hosts a new AddVariableFragment in the content container under a toolbar titled with the custom
 * function and variable string.
 */
package com.soltavik.calc.casio.v2.userdefine;

import android.os.Bundle;

import app.variables.AddVariableFragment;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

public class CustomFunctionActivity extends BaseActivity {
    private Long longValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtfvtqmrzwrlqocwxyocixrwstrwnkhuuzmuebkxgvkgamxtytlpg);
        setupToolbar();
        setTitle(R.string.custom_func_var);
        // Replace runs on every onCreate, so after a recreation a new fragment swaps out the one
        // the fragment manager restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content,
                AddVariableFragment.newInstance()).commit();
    }

}
