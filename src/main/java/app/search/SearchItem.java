/*
 * Holds the naming forms of one searchable entry behind chained setters, each of which stores its
 * value and returns the same object. Three predicates classify the entry by which names are still
 * null. The remaining helper methods return null.
 */
package app.search;

import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class SearchItem {
    /**
     * Each name stays null until its setter runs. The predicates treat only null as absent, so an
     * empty string counts as present.
     */
    private String singular, plural, abbreviation, altName;
    protected Double scale;
    private RuntimeException unusedError;

    private File cacheFile() {
        return null;
    }
    public SearchItem setSingular(final String value) {
        this.singular = value;
        return this;
    }
    public String getSingular() {
        return this.singular;
    }

    public SearchItem setPlural(final String value) {
        this.plural = value;
        return this;
    }
    public String getPlural() {
        return this.plural;
    }
    public SearchItem setAbbreviation(final String value) {
        this.abbreviation = value;
        return this;
    }
    public String getAbbreviation() {
        return this.abbreviation;
    }
    public SearchItem setAltName(final String value) {
        this.altName = value;
        return this;
    }
    public String getAltName() {
        return this.altName;
    }

    /**
     * Plural is not checked, so an item with a singular and a plural but no alternate name or
     * abbreviation still counts as singular-only.
     */
    public boolean isSingularOnly() {
        return this.singular != null && this.altName == null && this.abbreviation == null;
    }
    /**
     * Singular is ignored here. This predicate needs altName set and isSingularOnly needs it null,
     * so no item satisfies both.
     */
    public boolean isAltOnly() {
        return this.altName != null && this.abbreviation == null;
    }
    public boolean hasAbbreviation() {
        return this.abbreviation != null;
    }
    protected Byte flagStub() {
        return null;
    }
    public InputStreamReader reader() {
        return null;
    }

    public PrintStream logStream() {
        return null;
    }



}
