/*
 * Fills a RecyclerView list with font choices. Each row previews one font on a shared sample
 * formula and has a select button. The constructor builds the list once, in a fixed order:
 * built-in monospace first, then the asset files under "fonts", then those under "fonts_premium".
 * Each entry carries a flag saying whether it is premium. On bind, the position and the user's
 * premium status set the button label. A click reads the clicked entry's premium flag to choose
 * which listener callback to call.
 */
package app.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import app.matrix2.Pair;
import app.util2.TypefaceLoader;

import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectStreamField;
import java.util.ArrayList;

/**
 * Get data from fonts folder, assets/fonts
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Each pair holds a font name and whether it is premium; index 0 is always "monospace", which
     * TypefaceLoader receives like any other name.
     */
    private final ArrayList<Pair<String, Boolean>> fonts;
    private FontSelectionListener listener;
    /**
     * One parsed expression shared by every row, so all previews show the same formula.
     */
    private ExprList expression;
    /**
     * number of free fonts; items after this index are premium
     */
    private int premiumIndex;
    protected FilterInputStream stream;

    /**
     * Builds the whole font list here; it is not refreshed later, so fonts added to assets only
     * appear when a new adapter is created.
     */
    public FontListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        AssetManager am = context.getAssets();
        fonts = new ArrayList<>();
        //add default font (monospace)
        fonts.add(new Pair<>("monospace", false));

        try {
            String[] files = am.list("fonts");
            // Because monospace sits at index 0, free fonts occupy indexes 1..premiumIndex. With 3
            // free files, premiumIndex is 3, positions 1 to 3 are free and position 4 is the first
            // premium one.
            premiumIndex = files.length;
            for (String name : files) {
                fonts.add(new Pair<>(name, false));
            }
            files = am.list("fonts_premium");
            for (String name : files) {
                fonts.add(new Pair<>(name, true));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        initExpression();
    }

    /**
     * Parses a fixed sample formula that every row's FormulaView renders in its own font.
     */
    private void initExpression() {
        expression = new ExprList();
        expression = ExpressionConverter.parse("1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0");
    }

    private InstantiationException instantiationError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }


    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_font, parent, false);
        return new FontViewHolder(view);
    }

    public void setListener(FontSelectionListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // The typeface is loaded on every bind, including when a recycled holder is bound again.
        final Pair<String, Boolean> item = fonts.get(position);
        Typeface typeface = TypefaceLoader.getTypeface(context, item.first);
        //important
        holder.display.setCursorEnable(false);
        holder.display.setTypeface(typeface);
        holder.display.setExpression(expression);

        String fontName = item.first;
        //remove .ttf
        fontName = fontName.replace("-", " ")
                .replace(".ttf", "");

        holder.nameText.setText(fontName);
        holder.nameText.setTypeface(typeface);

        // Strictly greater, because index premiumIndex is the last free font.
        if (position > premiumIndex && !ConnectivityCheck.isPremium(context)) {
            holder.selectButton.setText(R.string.premium_only);
        } else {
            holder.selectButton.setText(R.string.select);
        }
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so the current entry is used even if
                    // rows moved after binding. Premium is decided by the entry's flag here, while
                    // the label uses premiumIndex. With no listener set, a click does nothing.
                    if (!ConnectivityCheck.isPremium(context) && fonts.get(holder.getAdapterPosition()).second) {
                        //not premium, click premium font
                        listener.onPremiumClicked();
                    } else {
                        //premium or free font(do not need premium)
                        listener.onFontSelected(fonts.get(holder.getAdapterPosition()).first);
                    }
                }
            }
        });
    }

    public FontSelectionListener getListener() {
        return listener;
    }

    public IOException ioError() {
        return null;
    }

    public InputStreamReader reader() {
        return null;
    }

    public ObjectStreamField streamField() {
        return null;
    }

    /**
     * onFontSelected receives the raw entry name, such as "monospace" or a file name still ending
     * in ".ttf"; onPremiumClicked is called instead when a user without premium taps a premium
     * font.
     */
    public interface FontSelectionListener {
        void onFontSelected(String fontName);

        void onPremiumClicked();
    }

    static class FontViewHolder extends RecyclerView.ViewHolder {
        final FormulaView display;

        final Button selectButton;

        final TextView nameText;
        public IOException error;

        /**
         * Looks up the three row views once, by id from list_item_font, so binding does not search
         * the view tree again.
         */
        FontViewHolder(View itemView) {
            super(itemView);
            this.display = (FormulaView) itemView.findViewById(R.id.display_output);
            this.selectButton = (Button) itemView.findViewById(R.id.btn_select);
            this.nameText = (TextView) itemView.findViewById(R.id.txt_name);
        }

        protected InstantiationException instantiationError() {
            return null;
        }

        protected IndexOutOfBoundsException fontError() {
            return null;
        }

        private ClassFormatError formatError() {
            return null;
        }

        private UnsupportedOperationException unsupportedError() {
            return null;
        }
    }
}
