package parts;

import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.ScriptNode;
import app.expression.ExpressionConverter;
import app.math.layout.TermView;
import app.matrix2.ExprList;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

/** What a formula line has laid out to be drawn, not only the tokens it keeps. */
public final class Drawn {
    private Drawn() {
    }

    /** The tokens the line keeps when its laid-out formula shows them; none when the line is blank on screen. */
    public static ExprList expression(FormulaView view) {
        FormulaView fresh = new FormulaView(view.getContext());
        fresh.display(view.getExpression());
        return terms(fresh.getFormulaView()).equals(terms(view.getFormulaView())) ? view.getExpression() : new ExprList();
    }

    public static String text(FormulaView view) {
        return ExpressionConverter.toDisplayText(expression(view));
    }

    /** The texts of the line's terms, in the order they are drawn (separators and signs as shown). */
    public static String shown(FormulaView view) {
        return terms(view.getFormulaView(), "", "");
    }

    private static String terms(LayoutNode node) {
        return terms(node, "[", "]");
    }

    /** The text of each term, in the order they are drawn, each between open and close. */
    private static String terms(LayoutNode node, String open, String close) {
        if (node instanceof TermView) return open + ((TermView) node).getText() + close;
        StringBuilder s = new StringBuilder();
        if (node instanceof ScriptNode) {
            for (int i = 0; i < ((ScriptNode) node).getChildCount(); i++) s.append(terms(((ScriptNode) node).getChild(i), open, close));
        }
        return s.toString();
    }
}
