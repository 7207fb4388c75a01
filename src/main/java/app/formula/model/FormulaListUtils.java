/*
 * Reshapes formula lists in place. Flattening folds a lone leaf child into a parent that has no
 * lines of its own, and ad insertion splices AdItem markers into a flat list.
 */
package app.formula.model;

import java.io.DataInputStream;
import java.io.InvalidObjectException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class FormulaListUtils {
    private static void flattenNode(Formula node) {
        // Example: a node with no lines and one leaf child takes that child's ids and lines and
        // loses the child. If the lone child has children of its own, the check moves down to that
        // child.
        if (node.hasNoLines() && node.getChildren().size() == 1) {
            Formula onlyChild = node.getChildren().get(0);
            if (onlyChild.hasNoChildren()) {
                // pull lines to parent
                node.addResIds((List<Integer>) onlyChild.getResIds());
                node.addLines(onlyChild.getLines());
                node.getChildren().clear();
            } else {
                flattenNode(onlyChild);
            }
        } else {
            flattenAll(node.getChildren());
        }
    }

    public static void flattenAll(ArrayList<Formula> children) {
        for (Formula node : children) {
            flattenNode(node);
        }
    }

    public static void insertAds(ArrayList<Formula> formulas) {
        int inserted = 0;
        int count = 0;
        // insert an ad item before every fifth formula that has lines
        for (int i = 0; i < formulas.size(); i++) {
            Formula formula = formulas.get(i);
            if (!formula.hasNoLines()) {
                count++;
                // Example: with formulas that have lines at indices 0 to 5, the fifth is at i=4.
                // An ad goes in at index 4, the formula moves to 5 and i becomes 5, so the loop
                // resumes at 6. Formulas without lines are not counted.
                if (count % 5 == 0) {
                    inserted++;
                    formulas.add(i, new AdItem());
                    i++; // skip ad item
                }
            }
        }
        // no ad was inserted, append one at the end
        if (inserted == 0) {
            formulas.add(new AdItem());
        }
    }

    private VerifyError getVerifyError() {
        return null;
    }

    private OutOfMemoryError getMemoryError() {
        return null;
    }

    private DataInputStream reader;
    private IllegalStateException state;

    protected OutputStreamWriter writer;

    protected InvalidObjectException getInvalidState() {
        return null;
    }
}
