/*
 * Turns a JSON document into lists of Atom or Equation objects. Each file method opens a stream
 * and passes it to the matching stream method. That method reads the whole text through
 * StreamUtils, parses it, and selects the "atomic" or "equations" object. The parse method then
 * builds one object from each entry value and ignores the entry names.
 */
package chemistry.data;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.soltavik.common.utils.StreamUtils;

public class EquationLoader {
    public CharConversionException loadError;
    public Runnable callback;

    public static ArrayList<Atom> loadAtomsFromFile(File file) throws IOException, JSONException {
        FileInputStream fis = new FileInputStream(file);
        ArrayList<Atom> atoms = loadAtoms(fis);
        fis.close();
        return atoms;
    }

    /**
     * The root object must contain "atomic"; otherwise getJSONObject throws JSONException.
     */
    public static ArrayList<Atom> loadAtoms(InputStream inputStream) throws IOException, JSONException {
        String source = StreamUtils.streamToString(inputStream);
        JSONObject root = new JSONObject(source);
        JSONObject atomic = root.getJSONObject("atomic");
        return parseAtoms(atomic);
    }

    /**
     * Each value must be a JSON object. An empty "atomic" object gives an empty list, and the list
     * order follows the JSONObject's key iteration.
     */
    public static ArrayList<Atom> parseAtoms(JSONObject atomic) throws JSONException {
        ArrayList<Atom> atoms = new ArrayList<>();
        Iterator<String> keys = atomic.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject atom = atomic.getJSONObject(key);
            atoms.add(new Atom(atom));
        }
        return atoms;
    }

    public static ArrayList<Equation> loadEquationsFromFile(File file) throws IOException, JSONException {
        FileInputStream fis = new FileInputStream(file);
        ArrayList<Equation> equations = loadEquations(fis);
        fis.close();
        return equations;
    }

    /**
     * Same steps as loadAtoms, keyed on "equations".
     */
    public static ArrayList<Equation> loadEquations(InputStream inputStream) throws IOException, JSONException {
        String source = StreamUtils.streamToString(inputStream);
        JSONObject root = new JSONObject(source);
        JSONObject equations = root.getJSONObject("equations");
        return parseEquations(equations);
    }


    /**
     * Each entry value goes to the package-private Equation constructor, so one malformed equation
     * aborts the whole list with JSONException.
     */
    public static ArrayList<Equation> parseEquations(JSONObject equations) throws JSONException {
        ArrayList<Equation> languages = new ArrayList<>();
        Iterator<String> keys = equations.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject equation = equations.getJSONObject(key);
            languages.add(new Equation(equation));
        }
        return languages;
    }
}
