/*
 * Shows a list of premium features and offers an upgrade button. onCreate sets up the toolbar,
 * fills the list, wires the button to startUpgrade, and then sets a sale badge and a restore
 * message from remote config and the package name. createFeatureItems builds the rows in display
 * order, and populateFeatureList drives a HistoryAdapter by hand to inflate and bind each one.
 * Result code 31201, from a successful upgrade or from a screen opened here, becomes this
 * activity's result.
 */
package com.soltavik.calc.casio.v2.premium;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remoteconfig.ConfigProvider;
import app.remoteconfig.RemoteConfig;
import app.ui.history.HistoryAdapter;
import math.eval.ExtendedEvaluator;
import math.eval.GeneralEvaluator;
import math.eval.PolarEvaluator;
import math.eval.TrigEvaluator;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.font.FontActivity;
import com.soltavik.calc.casio.v2.theme.ThemeActivity;

import java.util.ArrayList;

public class PremiumFeaturesActivity extends BaseActivity implements HistoryAdapter.OnItemClickListener {


    private void populateFeatureList() {
        // The container is a LinearLayout, so the adapter is never attached to it; every row is
        // created and added at once, with no recycling.
        LinearLayout recyclerView = (LinearLayout) findViewById(R.id.recycler_view);
        HistoryAdapter historyAdapter = new HistoryAdapter(
                PremiumFeaturesActivity.this, createFeatureItems());
        for (int i = 0; i < historyAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder =
                    historyAdapter.onCreateViewHolder(recyclerView, historyAdapter.getItemViewType(i));
            // Rows are added before they are bound, in the same order createFeatureItems returns
            // them.
            recyclerView.addView(viewHolder.itemView);

            // Registers this activity as the adapter's OnItemClickListener, whose onItemClick
            // below takes an Intent.
            historyAdapter.setOnItemClickListener(this);
            historyAdapter.onBindViewHolder(viewHolder, i);

        }
    }

    private ArrayList<HistoryAdapter.HistoryItem> createFeatureItems() {
        ArrayList<HistoryAdapter.HistoryItem> mHistories = new ArrayList<>();
        // When getConfig returns null or the flag is off, the photo math row is left out and the
        // list starts with the remove-ads row.
        RemoteConfig config = ConfigProvider.getConfig();
        if (config != null) {
            if (config.isEnabled("zzzaabbaawwsawssadsab")) {
                HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(getString(R.string.pro_feature_photo_math));
                mHistories.add(item);
            }
        }

        {
            // Three-argument rows take a title, a description and an Intent, here null.
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_remove_ads), "Remove ads. " +
                    "EXCEPT reward ads in Photo Math screen.\n" +
                    "- Main screen (press back)\n" +
                    "- Setting screen\n" +
                    "- Select fonts screen\n" +
                    "- Math formulas screen\n" +
                    "- Unit converter screen\n" +
                    "- Document screen\n" +
                    "- Calculation history screen\n" +
                    "- Banner ads in Photo Math screen\n" +
                    "- Photo Math result screen", null);
            mHistories.add(item);
        }
        {
            // The Intent is built with this activity as its context and stored in the row for
            // later launch.
            Intent intent1 = new Intent(PremiumFeaturesActivity.this, ThemeActivity.class);
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_all_themes),
                    "Amoled, Analog, Black Blue, Black Gold, Black Gray, Bluish Black White, Bluish Black Green, Neon, ... " +
                            "(30+ Themes)",
                    intent1);
            mHistories.add(item);
        }
        {
            Intent intent1 = new Intent(PremiumFeaturesActivity.this,
                    FontActivity.class);
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_all_fonts),
                    "Arvo, Bitter, Copse, Crimsontext, Graduate, Iceland, Kameron, ... " +
                            "(26+ Fonts)",
                    intent1);
            mHistories.add(item);
        }
        {
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_change_sound), "20+ sounds effect", null);
            mHistories.add(item);
        }
        {
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_premium_keyboard), "Over 400+ Builtin math function", null);
            mHistories.add(item);
        }
        {
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pref_title_multi_lines_display),
                    getString(R.string.pref_desc_multi_lines_display), null);
            mHistories.add(item);
        }
        {
            // Each ExpressionItem gets its own new evaluator object together with the sample
            // expression text.
            HistoryAdapter.ExpressionItem item = new HistoryAdapter.ExpressionItem(
                    getString(R.string.pro_feature_derivative),
                    new ExtendedEvaluator(),
                    "Derivative((x^2+3)/(3*x+2),x)");
            mHistories.add(item);
        }
        {
            // One-argument rows carry only a title.
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_integrate));
            mHistories.add(item);
        }
        {
            // The evaluator class differs by row: simplify, vector, matrix and logic use
            // GeneralEvaluator, expand uses TrigEvaluator and factor uses PolarEvaluator.
            HistoryAdapter.ExpressionItem item = new HistoryAdapter.ExpressionItem(
                    getString(R.string.pro_feature_simplify_expr),
                    new GeneralEvaluator(),
                    "(x-1)(x+1)(x^2+1)+1");
            mHistories.add(item);
        }
        {
            HistoryAdapter.ExpressionItem item = new HistoryAdapter.ExpressionItem(
                    getString(R.string.pro_feature_expand_expr),
                    new TrigEvaluator(),
                    "(x+y)(x+2y)(3x+4y+5)");
            mHistories.add(item);
        }
        {
            HistoryAdapter.ExpressionItem item = new HistoryAdapter.ExpressionItem(
                    getString(R.string.pro_feature_factor_expr),
                    new PolarEvaluator(),
                    "(-3)*x^3+10*x^2-11*x+4");
            mHistories.add(item);
        }
        {
            HistoryAdapter.ExpressionItem item = new HistoryAdapter.ExpressionItem(
                    getString(R.string.pro_feature_vector),
                    new GeneralEvaluator(),
                    "{1,2,3}+{2,3,4}");
            mHistories.add(item);
        }
        {
            HistoryAdapter.ExpressionItem item = new HistoryAdapter.ExpressionItem(
                    getString(R.string.pro_feature_matrix),
                    new GeneralEvaluator(),
                    "HilbertMatrix(3)");
            mHistories.add(item);
        }
        {
            HistoryAdapter.ExpressionItem item = new HistoryAdapter.ExpressionItem(
                    getString(R.string.pro_feature_logic),
                    new GeneralEvaluator(),
                    "PrimeQ(22)");
            mHistories.add(item);
        }
        {
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_more_variable));
            mHistories.add(item);
        }
        {
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_no_limit_history));
            mHistories.add(item);
        }
        {
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_export_to_latex));
            mHistories.add(item);
        }
        {
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_tex_rendering));
            mHistories.add(item);
        }
        {
            HistoryAdapter.HistoryItem item = new HistoryAdapter.HistoryItem(
                    getString(R.string.pro_feature_basic_graphing));
            mHistories.add(item);
        }
        // With the flag on, the list holds 20 rows; otherwise it holds 19.
        return mHistories;
    }

    private boolean isNcalcOrTavernPackage() {
        // These are plain substring tests, so any package name that contains either fragment
        // matches.
        return getPackageName().contains("ncalcv2") || getPackageName().contains("tavern");
    }


    /**
     * If no activity handles the intent, the error is logged and the screen stays open. A theme or
     * font picked there comes back with 31201, which onActivityResult passes on.
     */
    @Override
    public void onItemClick(Intent intent) {
        try {
            // 6032 is only a request code; onActivityResult below checks the result code alone.
            startActivityForResult(intent, 6032);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgradeResult(boolean success) {
        // Only a successful upgrade sets the result, so a failure leaves in place any 31201
        // already passed back by a child screen.
        super.onUpgradeResult(success);
        if (success) {
            setResult(31201);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes are ignored, so an earlier 31201 stays as this screen's result.
        if (resultCode == 31201) {
            setResult(31201);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rsibnqkpoyosikodwuaahvnqswiyhqrriqjvqybhejkaetcq_bjcv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.title_premium_features);
        // The list is filled before the button and badge are set up, and it reads remote config on
        // its own through createFeatureItems.
        populateFeatureList();
        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpgrade();
            }
        });
        RemoteConfig config = ConfigProvider.getConfig();
        if (config != null) {
            // The value is shown with a percent sign appended, so "30" becomes "30%"; a null or
            // empty value leaves the badge as the layout defines it.
            String saleOff = config.getValue("casio_sale_off");
            if (saleOff != null && !saleOff.isEmpty()) {
                // A failure in the sale views is printed and skipped, so the rest of onCreate
                // still runs.
                try {
                    findViewById(R.id.img_sale).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_sale)).setText(saleOff + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // For other packages, GONE removes the message from the layout instead of leaving a blank
        // space.
        if (isNcalcOrTavernPackage()) {
            findViewById(R.id.txt_restore_message).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txt_restore_message).setVisibility(View.GONE);
        }
    }
}
