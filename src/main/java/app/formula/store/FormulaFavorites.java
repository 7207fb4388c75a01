/*
 * Keeps favorite formulas as their resolved texts, joined by a heart separator in one file in the
 * app's files directory. addFavorite and removeFavorite rewrite the whole file, and getFavorites
 * matches each stored text against every node of a formula tree. Matches and additions are
 * recorded in an in-memory map that isFavorite reads. isFavorite is therefore true only for
 * formulas this instance has matched or added, so getFavorites must run first to reflect earlier
 * saves.
 */
package app.formula.store;

import android.content.Context;
import android.text.TextUtils;

import app.formula.model.Formula;
import com.soltavik.common.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * favorite manager
 */

public class FormulaFavorites {
    private static final String FILE_NAME = "favorite_formulas.txt";
    private static final String SEPARATOR = "\u2764";
    public DoubleBuffer buffer;
    private Context context;
    /**
     * Keyed by Formula, whose hash includes its lists and cached text.
     */
    private HashMap<Formula, Boolean> favoriteFlags = new HashMap<>();

    public FormulaFavorites(Context context) {
        this.context = context;
    }

    /**
     * Any failure, including a missing file, yields an empty array. An empty file instead splits
     * into one empty name.
     */
    private String[] readNames() {
        try {
            File file = new File(this.context.getFilesDir(), FILE_NAME);
            FileInputStream inputStream = new FileInputStream(file);
            String content = StreamUtils.streamToString(inputStream);
            return content.split(SEPARATOR);
        } catch (Exception e) {
            return new String[0];
        }
    }


    public ArrayList<Formula> getFavorites(List<Formula> tree) {
        ArrayList<Formula> favorites = new ArrayList<>();
        try {
            String[] names = readNames();
            for (String name : names) {
                collectFavorites(tree, name, favorites);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favorites;
    }

    /**
     * Walks the tree depth first and adds every node whose text equals the name, so a name stored
     * twice adds its formulas twice. An exception stops the rest of that level.
     */
    private void collectFavorites(List<Formula> tree, String name, List<Formula> members) {
        try {
            for (Formula formula : tree) {
                if (formula.resolveText(context).equals(name)) {
                    members.add(formula); // found new match
                    favoriteFlags.put(formula, true);
                }
                collectFavorites(formula.getChildren(), name, members); // search children
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole file and encodes with the platform default charset.
     */
    private void writeFile(String mylist) throws IOException {
        File file = new File(context.getFilesDir(), FILE_NAME);
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            outputStream.write(mylist.getBytes());
        } finally {
            outputStream.close();
        }
    }

    public void clearAll() {
        try {
            writeFile("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding the same formula twice stores its text twice, because existing entries are not
     * checked.
     */
    public void addFavorite(Formula formula) {
        try {
            String[] oldArray = readNames();
            String[] newArray = new String[oldArray.length + 1];
            // copy old into new
            System.arraycopy(oldArray, 0, newArray, 0, oldArray.length);
            newArray[newArray.length - 1] = formula.resolveText(context);
            // save to file
            writeFile(TextUtils.join(SEPARATOR, newArray));
            favoriteFlags.put(formula, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * remove(Object) drops only the first equal text, so further copies stay in the file.
     */
    public void removeFavorite(Formula formula) {
        try {
            String[] arr = readNames();
            ArrayList<String> list = new ArrayList<>(Arrays.asList(arr));
            list.remove(formula.resolveText(context));
            writeFile(TextUtils.join(SEPARATOR, list));
            favoriteFlags.remove(formula);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFavorite(Formula formula) {
        Boolean isFavorite = favoriteFlags.get(formula);
        return isFavorite != null && isFavorite;
    }
}
