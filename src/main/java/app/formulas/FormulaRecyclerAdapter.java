/*
 * Flattens a formula tree into one RecyclerView list and binds each entry to one of three row
 * kinds. The constructor walks the tree depth-first into flatItems and, unless ConnectivityCheck
 * reports premium, lets FormulaListUtils.insertAds add entries to that list. getItemViewType picks
 * the row kind from each entry, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. Formula rows get a random gradient title, subscripted text, images
 * through ImageLoader and an optional favorite toggle. One leaderboard ad view is created lazily,
 * cached in headerViews and moved between ad rows as they bind.
 */
package app.formulas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ads.BannerAdsManager;
import app.formula.model.AdItem;
import app.formula.model.Formula;
import app.formula.model.FormulaColors;
import app.formula.model.FormulaListUtils;
import app.formula.store.FormulaFavorites;
import app.formula.ui.FormulaViewHolder;
import app.formula.ui.TitleAdViewHolder;
import app.formula.ui.TitleViewHolder;

import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.calc.casio.v2.R;

import java.io.BufferedWriter;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FormulaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values: entries with no lines get 1, formula entries 2 and ad entries 3;
     * onCreateViewHolder sends 1 to the title layout through its default branch.
     */
    private static final int VIEW_TYPE_EMPTY = 1;
    private static final int VIEW_TYPE_SECTION = 3;
    private static final int VIEW_TYPE_ITEM = 2;
    public AbstractMethodError abstractMethodError;
    protected ObjectOutputStream objectOutput;
    public StringBuilder textBuilder;
    private BufferedWriter writer;
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, View> headerViews = new HashMap<>();
    private Context context;
    private ArrayList<Formula> flatItems = new ArrayList<>();
    /**
     * Rows of colors from FormulaColors: entry 0 of a row feeds gradientOrientation, and the
     * remaining entries are the gradient stops.
     */
    private int[][] gradientColors;
    /**
     * Seeded from the clock, so the color chosen for a row differs between runs and between
     * rebinds of the same row.
     */
    private Random random;
    private BannerAdsManager viewProvider;
    private FormulaFavorites selectionProvider;
    private OnFormulaCheckListener listener;

    FormulaRecyclerAdapter(Context context, Formula root, BannerAdsManager manager,
                           FormulaFavorites provider) {
        this.context = context;
        this.viewProvider = manager;
        this.selectionProvider = provider;
        FormulaColors formulaColors = new FormulaColors();
        this.gradientColors = formulaColors.getColorTable();
        this.random = new Random(System.currentTimeMillis());
        // Fills flatItems first, so insertAds works on the complete flattened list.
        collectItems(root);
        if (!ConnectivityCheck.isPremium(this.context)) {
            FormulaListUtils.insertAds(flatItems);
        }
    }

    /**
     * Makes the character after each underscore a subscript in italics and drops the underscore
     * itself. For "v_0t" the result is "v", then a small italic "0", then "t"; a trailing
     * underscore is dropped with nothing following it.
     */
    private SpannableStringBuilder applySubscript(String s) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean isSubscript = false;
        for (char c : s.toCharArray()) {
            if (c == '_') {
                // A second underscore right after the first is also dropped, so "a__b" renders
                // like "a_b".
                isSubscript = true;
            } else if (isSubscript) {
                SpannableString cs = new SpannableString(String.valueOf(c));
                cs.setSpan(new SubscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cs.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(cs);
                isSubscript = false;
            } else {
                builder.append(c);
            }
        }
        return builder;
    }

    /**
     * Paints a random row of gradientColors as the container's background, then makes every given
     * title white on a gradient FormulaColors.isDark calls dark and black otherwise. The first
     * entry of the row only picks the orientation, so a row {o, c1, c2} yields a two-color
     * gradient from c1 to c2.
     */
    private void applyRandomGradient(View container, TextView... titles) {
        int[] colors = gradientColors[random.nextInt(gradientColors.length)];
        GradientDrawable.Orientation orientation = FormulaColors.gradientOrientation(colors[0]);
        int[] gradient = new int[colors.length - 1];
        // Copies entries 1 through length-1, leaving out the orientation entry at index 0.
        System.arraycopy(colors, 1, gradient, 0, gradient.length);

        GradientDrawable drawable = new GradientDrawable(orientation, gradient);
        container.setBackgroundDrawable(drawable);
        int textColor;
        if (FormulaColors.isDark(gradient)) {
            textColor = Color.WHITE;
        } else {
            textColor = Color.BLACK;
        }
        for (TextView title : titles) {
            title.setTextColor(textColor);
        }

    }

    /**
     * Pre-order walk: a parent is added before its children, so a tree Root{A{A1}, B} becomes
     * [Root, A, A1, B], and the root is the first entry.
     */
    private void collectItems(Formula formula) {
        flatItems.add(formula);
        for (Formula child : formula.getChildren()) {
            collectItems(child);
        }
    }

    private Formula itemAt(int position) {
        return flatItems.get(position);
    }

    private InstantiationError fallbackInstantiationError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Captured as final, so the favorite listener below reports the formula this bind was for,
        // even after the holder is recycled and bound again.
        final Formula formula = itemAt(position);
        if (holder instanceof FormulaViewHolder) {
            final FormulaViewHolder formulaView = (FormulaViewHolder) holder;

            applyRandomGradient(formulaView.titleContainer, formulaView.titleView);

            formulaView.titleView.setText(applySubscript(formula.resolveText(context)));
            try {
                // A new ImageLoader is made for each bind; its failures are only printed, so the
                // rest of the row still binds.
                new ImageLoader(context).bindFormulaImages(formulaView, formula);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (selectionProvider != null) {
                formulaView.favoriteToggle.setVisibility(View.VISIBLE);
                // The old listener is cleared before setChecked; otherwise restoring the state of
                // a recycled row would fire the listener of the formula it showed before.
                formulaView.favoriteToggle.setOnCheckedChangeListener(null);
                formulaView.favoriteToggle.setChecked(selectionProvider.isFavorite(formula));
                formulaView.favoriteToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ScaleAnimation an = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        // Uses the platform long animation duration; the scale grows from 70% to
                        // full size around the view's center with a bounce.
                        int duration = context.getResources().getInteger(android.R.integer.config_longAnimTime);
                        an.setDuration(duration);
                        an.setInterpolator(new BounceInterpolator());
                        buttonView.startAnimation(an);
                        // The listener field is read when the toggle changes, so a listener set
                        // after binding still receives the event.
                        if (listener != null) {
                            listener.onFormulaChecked(formula, isChecked);
                        }
                    }
                });
            } else {
                // The toggle is hidden entirely when the host activity offers no favorites store.
                formulaView.favoriteToggle.setVisibility(View.GONE);
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder header = (TitleViewHolder) holder;
            try {
                // A failed resource lookup is printed and leaves the previous text in place.
                header.titleView.setText(itemAt(position).getFirstResId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof TitleAdViewHolder) {
            TitleAdViewHolder adHeader = (TitleAdViewHolder) holder;
            applyRandomGradient(adHeader.titleView, adHeader.titleView);
            adHeader.titleView.setText(formula.resolveText(context));
            // Only one ad view exists; if it is still attached to another row's container, it is
            // detached first, because a view can have only one parent.
            View adView = headerViews.get(0);

            if (adView != null) {
                adHeader.adContainer.removeAllViews();
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            } else if (viewProvider != null) {
                // Created and loaded once; later ad rows reuse it from headerViews.
                adView = viewProvider.createLeaderboardView();
                viewProvider.loadView(adView);
                headerViews.put(0, adView);
                adHeader.adContainer.removeAllViews();
            } else {
                // With no cached view and no ad manager, the row keeps its title but shows no ad.
                return;
            }
            adHeader.adContainer.addView(adView);
        }
    }

    public void setOnFormulaCheckListener(OnFormulaCheckListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Formula formula = itemAt(position);
        // The AdItem check comes first, so an ad entry is never classed by its lines.
        if (formula instanceof AdItem) {
            return VIEW_TYPE_SECTION;
        } else if (formula.getLines().isEmpty()) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                return new FormulaViewHolder(inflater.inflate(R.layout.qbkfrlbgnyow_fkfroejgsfspoznkyrbmfamtkixgpdnive_c_djp, parent, false));
            case VIEW_TYPE_SECTION:
                return new TitleAdViewHolder(inflater.inflate(R.layout.pmgpkqvwzdemlyybwrldwtqwwovdzuwjcrqafkfpxatzfprqdffzz, parent, false));
            default:
                return new TitleViewHolder(inflater.inflate(R.layout.degm_zgwijdqarc_ekiehqaqxjxiqywqjspz_rfqxfhjolcnfozis, parent, false));
        }
    }

    protected StringBuilder fallbackStringBuilder() {
        return null;
    }

    protected InternalError fallbackInternalError() {
        return null;
    }

    public InvalidClassException fallbackInvalidClass() {
        return null;
    }

    /**
     * FormulaFragment sets the host activity as this listener when the activity implements it, so
     * favorite toggles are reported there.
     */
    public interface OnFormulaCheckListener {
        void onFormulaChecked(Formula formula, boolean isChecked);
    }
}
