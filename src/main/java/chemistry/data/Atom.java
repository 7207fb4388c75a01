package chemistry.data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.data.ChemistryItem;

/**
 * One element of the periodic table from the data file's "atomic" object: atomic number, symbol,
 * name, atomic mass and its place in the table (period 1-7, group 1-18; the f-block has no group).
 */
public class Atom implements ChemistryItem, Serializable {
    private final int number;
    private final String symbol;
    private final String name;
    private final String mass;
    private final int period;
    private final int group;

    public Atom(JSONObject object) throws JSONException {
        number = object.getInt("number");
        symbol = object.getString("symbol");
        name = object.getString("name");
        mass = object.getString("mass");
        period = object.getInt("period");
        group = object.optInt("group"); // 0: none (the f-block)
    }

    public int getNumber() {
        return number;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getMass() {
        return mass;
    }

    public int getPeriod() {
        return period;
    }

    public int getGroup() {
        return group;
    }
}
