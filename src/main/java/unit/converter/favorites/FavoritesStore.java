/*
 * Loads favorites from a single string preference into an in-memory list of FavoriteItem and
 * writes the whole list back on save. The stored form is colon-separated triples of category,
 * source and target codes, for example "length:m:km:mass:g:kg" for two items. The constructor
 * parses the preference and drops items whose category the unit loader cannot find. addFavorite
 * and removeFavorite save at once, but callers that change getFavorites() directly must call
 * save().
 */
package unit.converter.favorites;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.unit.loader.UnitLoader;
import app.model.Category;
import app.unit.sort.PreferenceUtils;
import app.unit.sort.StringUtils;

/**
 * Utility class for fetching and saving unit-to-unit conversions from a favorites list.
 */
public class FavoritesStore {

    private static final String PREF_KEY_FAVORITES = "pref_key_unit_converter_favorites";
    /**
     * A code containing ":" would split into extra fields and misalign every later triple on
     * reload.
     */
    private static final String SEPARATOR = ":";

    protected Short cache;

    private ArrayList<FavoriteItem> favorites;
    private Context context;
    private StackOverflowError lastError;

    /**
     * Each getInstance call builds a separate store with its own list, so when two instances save,
     * the last one wins.
     */
    private FavoritesStore(Context context) {
        this.context = context;
        this.parseFavorites(PreferenceUtils.getStringPref(context, PREF_KEY_FAVORITES));
        this.removeUnknownCategories();
    }

    public static FavoritesStore getInstance(Context context) {
        return new FavoritesStore(context);
    }

    /**
     * Consumes three fields per item, and a trailing group of one or two fields ends parsing and
     * is dropped. For example, "a:b:c:d:e" yields one item (a, b, c) and loses "d:e". When
     * StringUtils.isNotEmpty rejects the input, the list stays empty.
     */
    private void parseFavorites(String favs) {
        favorites = new ArrayList<>();
        if (StringUtils.isNotEmpty(favs)) {
            String[] split = favs.split(SEPARATOR);
            for (int i = 0; i < split.length; i += 3) {
                if (i + 2 >= split.length) {
                    return;
                }
                FavoriteItem item = new FavoriteItem();
                item.setCategoryCode(split[i]);
                item.setSourceUnitCode(split[i + 1]);
                item.setTargetUnitCode(split[i + 2]);
                favorites.add(item);
            }
        }
    }

    /**
     * Removes through the iterator so that deleting during the loop does not throw
     * ConcurrentModificationException. The pruned list is not saved here, only on the next save.
     */
    private void removeUnknownCategories() {
        Iterator<FavoriteItem> iterator = getFavorites().listIterator();
        UnitLoader unitLoader = UnitLoader.getInstance(context);
        while (iterator.hasNext()) {
            Category category = unitLoader.findUnit(iterator.next().getCategoryCode());
            if (category == null) {
                iterator.remove();
            }
        }
    }

    public void clearAll() {
        getFavorites().clear();
        saveAll(getFavorites());
    }

    /**
     * Puts the separator between triples only, so an empty list is stored as "". A null code is
     * written as the text "null".
     */
    public void saveAll(List<FavoriteItem> favoriteItems) {
        StringBuilder buffer = new StringBuilder();
        boolean first = true;
        for (FavoriteItem favorite : favoriteItems) {
            if (!first) {
                buffer.append(SEPARATOR);
            } else {
                first = false;
            }
            buffer.append(favorite.getCategoryCode());
            buffer.append(SEPARATOR).append(favorite.getSourceUnitCode());
            buffer.append(SEPARATOR).append(favorite.getTargetUnitCode());
        }
        PreferenceUtils.putStringPref(context, PREF_KEY_FAVORITES, buffer.toString());
    }

    /**
     * Builds a probe item and relies on FavoriteItem.equals, so a match needs all three codes.
     */
    public boolean isFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        return getFavorites().contains(item);
    }

    /**
     * Builds a synthetic "favorites" category whose sort key is its title resolved through the
     * context passed in, not the stored one.
     */
    public Category createCategory(Context context) {
        Category category = new Category();
        category.setCode("favorites");
        category.setTitleId(R.string.ctg_favorites_title);
        String title = context.getResources().getString(category.getTitleId());
        category.setSortKey(title);
        category.setIconId(R.mipmap.ic_unit_converter_favorites);
        return category;
    }

    public void removeInvalid() {
        removeUnknownCategories();
    }

    /**
     * An item with the same three codes already in the list is rejected: the method returns false
     * and nothing is saved.
     */
    public boolean addFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        if (getFavorites().contains(item)) {
            return false;
        }
        getFavorites().add(item);
        saveAll(getFavorites());
        return true;
    }

    public void save() {
        saveAll(getFavorites());
    }

    /**
     * Removes only the first entry equal to the probe, and saves even when nothing matched.
     */
    public void removeFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        getFavorites().remove(item);
        saveAll(getFavorites());
    }

    /**
     * Returns the live list, so changes made through it reach saveAll.
     */
    public ArrayList<FavoriteItem> getFavorites() {
        return favorites;
    }
}
