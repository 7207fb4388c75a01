package chemistry.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.text.AbstractSearcher;
import chemistry.data.Equation;

/**
 * Finds equations by reactants (tokens[0]) and products (tokens[1]): every substance typed on a
 * side, separated by spaces, '+' or ',', must stand on that side of the equation; an empty side
 * matches any equation. "H2 O2" as reactants finds "2H2 + O2 = 2H2O".
 */
public class EquationStore extends AbstractSearcher<Equation> {

    public EquationStore(ArrayList<Equation> equations) {
        super(equations);
    }

    @Override
    public boolean matches(Equation equation, String[] tokens) {
        String[] sides = equation.getEquation().split("=|→", 2);
        for (int side = 0; side < tokens.length && side < 2; side++) {
            List<String> queried = substances(tokens[side]);
            if (queried.isEmpty()) continue;
            if (side >= sides.length || !substances(sides[side]).containsAll(queried)) return false;
        }
        return true;
    }

    /**
     * The substances of one side without their coefficients: "2H2 + O2" gives [H2, O2].
     */
    public static List<String> substances(String side) {
        List<String> result = new ArrayList<>();
        for (String term : Arrays.asList(side.trim().split("[\\s+,]+"))) {
            String substance = term.replaceFirst("^\\d+", "");
            if (!substance.isEmpty()) result.add(substance);
        }
        return result;
    }
}
