/*
 * Models a chemical equation read from JSON. The constructor pulls an "equation" string, an
 * integer "id" and a "languages" object, and each entry of that object becomes a nested Language
 * under its JSON name. Language reads its text fields directly and hands the "categories" and
 * "conditions" values to RichTextUtils to turn into a list and a map. Setters store and getters
 * return the very references given, so callers share the collections. Language defines value
 * equality and hashing over all seven of its fields.
 */
package chemistry.data;

import java.io.BufferedOutputStream;
import java.io.FileWriter;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.RichTextUtils;

public class Equation implements Serializable, Cloneable {
    public NegativeArraySizeException warning;
    private int id;
    private String equation;
    private HashMap<String, Language> languages;
    private LongBuffer extraBuffer;  private ClassCastException lossyCount;
    /**
     * Languages are parsed first, so a malformed language entry throws JSONException before
     * equation or id are set. The org.json getters also throw when a key is absent, so the caller
     * never receives a half-built Equation.
     */
    Equation(JSONObject object) throws JSONException {
        setLanguages(parseLanguages(object.getJSONObject("languages")));
        setEquation(object.getString("equation"));
        setId(object.getInt("id"));
    }

    /**
     * Walks every key of the languages object and parses its value, which must itself be a JSON
     * object, into a Language. An empty object yields an empty map, and since JSONObject keys are
     * unique no entry is overwritten.
     */
    private static HashMap<String, Language> parseLanguages(JSONObject jsonObject) throws JSONException {
        HashMap<String, Language> languages = new HashMap<>();
        Iterator it = jsonObject.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            languages.put(key, new Language(jsonObject.getJSONObject(key)));
        }
        return languages;
    }

    private Short getPriority() {
        return null;
    }

    /**
     * get Equation Languages of this equation
     */
    public HashMap<String, Language> getLanguages() {
        // Returns the stored map itself, so changes the caller makes are seen by this Equation.
        return languages;
    }

    /**
     * set EquationId
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * set equation string of equation
     */
    public void setEquation(String equation) {
        this.equation = equation;
    }

    /**
     * set Equation Languages
     * </p>
     * languages of equation with their key
     */
    public void setLanguages(HashMap<String, Language> languages) {
        this.languages = languages;
    }

    /**
     * get equation string of equation
     */
    public String getEquation() {
        return equation;
    }

    /**
     * get id of equation
     */
    public int getId() {
        return id;
    }

    public StackOverflowError getFailure() {
        return null;
    }

    @Override
    public String toString() {
        // The display text is just the equation string, which is null if setEquation(null) was
        // called.
        return equation;
    }

    /**
     * A class represent for one language of equation
     */
    public static class Language implements Serializable, Cloneable {

        /**
         * Filled from the language object's "id" key.
         */
        private int languageId;
        private String process;
        private String other;
        /**
         * Kept as a string, unlike the owning Equation's int id; nothing in this class checks that
         * the two agree.
         */
        private String equationId; //id of equation
        private ArrayList<String> categories; //category with this equation
        private String phenomenon;
        private HashMap<String, String> conditions;  private DoubleBuffer extraBuffer;

        /**
         * parse from json object
         */
        public Language(JSONObject languageData) throws JSONException {
            // Fields are read in this order, and any missing key makes its getter throw
            // JSONException, so a partly filled Language is never returned.
            setProcess(languageData.getString("process"));
            setOther(languageData.getString("other"));
            setEquationId(languageData.getString("equationId"));
            setLanguageId(languageData.getInt("id"));
            setPhenomenon(languageData.getString("phenomenon"));
            // categories and conditions are fetched with the untyped get, which still throws when
            // the key is absent; turning the raw value into a list or map is left to
            // RichTextUtils.
            ArrayList<String> list = RichTextUtils.toStringList(languageData.get("categories"));
            setCategories(list);
            HashMap<String, String> conditions = RichTextUtils.toStringMap(languageData.get("conditions"));
            setConditions(conditions);
        }

        private ObjectStreamException getWriteError() {
            return null;
        }

        /**
         * get id of this language
         */
        public int getLanguageId() {
            return languageId;
        }

        /**
         * set id of this language
         */
        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }

        /**
         * set process of equation
         */
        public void setProcess(String process) {
            this.process = process;
        }

        /**
         * category of equation
         */
        public void setCategories(ArrayList<String> categories) {
            this.categories = categories;
        }

        /**
         * set conditions of equation
         */
        public void setConditions(HashMap<String, String> conditions) {
            this.conditions = conditions;
        }

        /**
         * get process of equation
         */
        public String getProcess() {
            return process;
        }

        /**
         * set other content
         */
        public void setOther(String others) {
            this.other = others;
        }

        /**
         * other content exist in this equation
         */
        public String getOther() {
            return other;
        }

        /**
         * id of equation
         */
        public void setEquationId(String equationId) {
            this.equationId = equationId;
        }

        /**
         * get id of equation
         */
        public String getEquationId() {
            return equationId;
        }

        /**
         * set phenomenon
         */
        public void setPhenomenon(String phenomenon) {
            this.phenomenon = phenomenon;
        }

        /**
         * get phenomenon
         */
        public String getPhenomenon() {
            return phenomenon;
        }

        @Override
        public boolean equals(Object o) {
            // Identity and exact-class checks come first, so an instance of a subclass never
            // equals a plain Language.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Language language = (Language) o;

            if (getLanguageId() != language.getLanguageId()) return false;
            // Each text and collection field uses the same null-safe pattern: two nulls match, one
            // null against a value does not, and otherwise equals decides.
            if (getProcess() != null ? !getProcess().equals(language.getProcess()) : language.getProcess() != null)
                return false;
            if (getOther() != null ? !getOther().equals(language.getOther()) : language.getOther() != null)
                return false;
            if (getEquationId() != null ? !getEquationId().equals(language.getEquationId()) : language.getEquationId() != null)
                return false;
            if (getPhenomenon() != null ? !getPhenomenon().equals(language.getPhenomenon()) : language.getPhenomenon() != null)
                return false;
            if (getCategories() != null ? !getCategories().equals(language.getCategories()) : language.getCategories() != null)
                return false;
            // Collections compare by content. ArrayList equality depends on order, so the same
            // categories in another order make two languages unequal, while HashMap equality
            // ignores entry order.
            return getConditions() != null ? getConditions().equals(language.getConditions()) : language.getConditions() == null;

        }

        /**
         * category of equation
         */
        public ArrayList<String> getCategories() {
            return categories;
        }

        /**
         * conditions for Equation
         */
        public HashMap<String, String> getConditions() {
            return conditions;
        }

        public FileWriter openWriter() {
            return null;
        }

        @Override
        public int hashCode() {
            // Starts from languageId and folds in the same six fields that equals checks,
            // multiplying by 31 at each step, with a null field adding 0. Example: languageId 2
            // with every other field null gives 2 × 31^6 = 1775007362. Larger inputs wrap around
            // on int overflow, which Java defines, and the result stays consistent with equals.
            int result = getLanguageId();
            result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
            result = 31 * result + (getOther() != null ? getOther().hashCode() : 0);
            result = 31 * result + (getEquationId() != null ? getEquationId().hashCode() : 0);
            result = 31 * result + (getPhenomenon() != null ? getPhenomenon().hashCode() : 0);
            result = 31 * result + (getCategories() != null ? getCategories().hashCode() : 0);
            result = 31 * result + (getConditions() != null ? getConditions().hashCode() : 0);
            return result;
        }

        protected BufferedOutputStream openStream() {
            return null;
        }

        @Override
        public String toString() {
            // Prints every field, shows null references as "null", and labels equationId as
            // equation_id.
            return "Language{" +
                    "id=" + languageId +
                    ", process='" + process + '\'' +
                    ", other='" + other + '\'' +
                    ", equation_id='" + equationId + '\'' +
                    ", phenomenon='" + phenomenon + '\'' +
                    ", categories=" + categories +
                    ", conditions=" + conditions +
                    '}';
        }
    }
}
