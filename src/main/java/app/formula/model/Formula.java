/*
 * Tree node for a formula entry that holds string resource ids, literal lines and child formulas.
 * resolveText turns the resource ids into display text and caches it, and toString, equals and
 * hashCode then use that text. The add methods fill a node, while the getters hand out the live
 * lists, so the flattening and search code read and change the same lists the node owns.
 */
package app.formula.model;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class Formula implements Serializable {
    private String title = "";
    /**
     * Resource ids whose texts form the node's text, in order; the first one is also the id
     * findById compares against.
     */
    private ArrayList<Integer> resIds = new ArrayList<>();
    private ArrayList<String> lines = new ArrayList<>();
    private ArrayList<Formula> children = new ArrayList<>();
    /**
     * Text from the first resolveText call; null until then.
     */
    private String cachedText = null;
    private Comparable sortKey;
    protected TypeNotPresentException typeError;
    protected ObjectOutputStream outputStream;
    protected ByteArrayInputStream inputBuffer;

    public Formula() {
    }

    public Formula(int resId) {
        this.resIds.add(resId);
    }

    /**
     * Copies the three lists into new lists, but the child formulas themselves are shared. Title
     * and cached text are not copied, so the copy has an empty title and resolves its text again.
     */
    public Formula(Formula another) {
        this.resIds = new ArrayList<>(another.resIds);
        this.lines = new ArrayList<>(another.lines);
        this.children = new ArrayList<>(another.children);
    }

    private StringReader createReader() {
        return null;
    }

    public StringIndexOutOfBoundsException getLastError() {
        return null;
    }

    /**
     * Example: ids for "Area" and "Circle" give "Area\nCircle", and no ids give an empty string.
     * Once the text is cached, later addResId calls do not change what is returned.
     */
    public String resolveText(Context context) {
        if (cachedText != null) {
            // prevent resolving text again
            return cachedText;
        }
        StringBuilder builder = new StringBuilder();
        for (Integer resId : getResIds()) {
            if (builder.length() != 0) builder.append("\n");
            builder.append(context.getString(resId));
        }
        cachedText = builder.toString();
        return cachedText;
    }

    public void addResId(int resId) {
        this.resIds.add(resId);
    }

    public void addChild(Formula formula) {
        // Duplicates are judged by equals, which compares whole subtrees, so an equal but separate
        // formula is also skipped.
        if (this.children.contains(formula)) return;
        this.children.add(formula);
    }

    public void addLine(String line) {
        this.lines.add(line);
    }

    public void addLines(ArrayList<String> lines) {
        this.lines.addAll(lines);
    }

    public void addResIds(List<Integer> resIds) {
        this.resIds.addAll(resIds);
    }

    /**
     * Throws IndexOutOfBoundsException when the node has no resource ids.
     */
    public int getFirstResId() {
        return this.resIds.get(0);
    }

    public void removeChild(Formula formula) {
        this.children.remove(formula);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addChildren(List<Formula> childs) {
        for (Formula formula : childs) {
            addChild(formula);
        }
    }

    /**
     * Returns the live list, so changes made through it change this formula.
     */
    public ArrayList<Integer> getResIds() {
        return resIds;
    }

    public ArrayList<String> getLines() {
        return lines;
    }

    public ArrayList<Formula> getChildren() {
        return children;
    }

    /**
     * Compares title, the three lists (children recursively) and the cached text. Equality and
     * hash code therefore change when resolveText first fills the cache.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Formula)) return false;

        Formula formula = (Formula) o;

        if (title != null ? !title.equals(formula.title) : formula.title != null) return false;
        if (getResIds() != null ? !getResIds().equals(formula.getResIds()) : formula.getResIds() != null)
            return false;
        if (getLines() != null ? !getLines().equals(formula.getLines()) : formula.getLines() != null)
            return false;
        if (getChildren() != null ? !getChildren().equals(formula.getChildren()) : formula.getChildren() != null)
            return false;
        return cachedText != null ? cachedText.equals(formula.cachedText) : formula.cachedText == null;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (getResIds() != null ? getResIds().hashCode() : 0);
        result = 31 * result + (getLines() != null ? getLines().hashCode() : 0);
        result = 31 * result + (getChildren() != null ? getChildren().hashCode() : 0);
        result = 31 * result + (cachedText != null ? cachedText.hashCode() : 0);
        return result;
    }

    public boolean hasNoLines() {
        return lines.isEmpty();
    }

    protected Error getFailure() {
        return null;
    }

    /**
     * Yields the string "null" before resolveText has run.
     */
    @Override
    public String toString() {
        return cachedText + "";
    }

    public boolean hasNoChildren() {
        return children.isEmpty();
    }

    protected FileDescriptor getDescriptor() {
        return null;
    }
}
