/*
 * Builds bracket tokens, either from a TokenType read during JSON loading or through direct
 * factory calls. Parentheses and repeating-decimal openers are plain BracketNode instances, and
 * the other kinds are small subclasses. Each subclass fixes its token type and sets per-kind
 * editing flags (deletable, cursor before or after) in its constructor. Some subclasses override
 * getSymbol, so the displayed bracket depends on a showSymbol flag, Settings.strictMode,
 * Settings.loggingEnabled or the inherited enabled field. The showSymbol variants write that flag
 * to JSON before the base fields and read it back after them, so a loaded token shows the same
 * bracket.
 */
package calc.node;

import app.term.model.TokenType;
import calc.token2.Token;
import app.core4.Settings;
import app.matrix2.ExprList;

import org.json.JSONException;
import org.json.JSONObject;

public class NodeFactory {



    private NodeFactory() {
    }

    // =========================================================================
    // Creation from JSON objects

    /**
     * Creates the bracket token of the given type.
     *
     * @param tokenType
     * @param additionalTypeArgs Not used.
     * @return null, unless the type is a bracket type.
     */
    public static Token fromToken(TokenType tokenType, JSONObject additionalTypeArgs) {
        // Each bracket type maps to its no-argument factory, so term and integral brackets come
        // back with showSymbol false; any non-bracket type falls to default and yields null.
        switch (tokenType) {

            case B_PARENTHESES_OPEN:
                return NodeFactory.parenOpen();
            case B_PARENTHESES_CLOSE:
                return NodeFactory.parenClose();

            case B_LIST_OPEN:
                return NodeFactory.listOpen();
            case B_LIST_CLOSE:
                return NodeFactory.listClose();

            case B_SUPERSCRIPT_OPEN:
                return NodeFactory.superscriptOpen();
            case B_SUPERSCRIPT_CLOSE:
                return NodeFactory.superscriptClose();

            case B_FRACTION_OPEN:
                return NodeFactory.fractionOpen();
            case B_FRACTION_CLOSE:
                return NodeFactory.fractionClose();

            case B_SQRT_OPEN:
                return NodeFactory.sqrtOpen();
            case B_SQRT_CLOSE:
                return NodeFactory.sqrtClose();

            case B_ABS_OPEN:
                return NodeFactory.absOpen();
            case B_ABS_CLOSE:
                return NodeFactory.absClose();

            case B_INT_OPEN:
                return NodeFactory.intOpen();


            case B_INT_CLOSE:
                return NodeFactory.intClose();

            case B_REPEAT_DECIMAL_OPEN:
                return NodeFactory.repeatDecimalOpen();

            case B_REPEAT_DECIMAL_CLOSE:
                return NodeFactory.repeatDecimalClose();

            case B_TERM_OPEN:
                return NodeFactory.termOpenNode();

            case B_TERM_CLOSE:
                return NodeFactory.termCloseNode();


            default:
                return null;
        }
    }

    // =========================================================================
    // Begin bracket node types
    // Creation from parameters

    public static Token termOpenNode() {
        // Term opener with showSymbol off: stored symbol "", displayed as "[" only in strict mode.
        return NodeFactory.termOpen(false);
    }

    public static Token termOpen(boolean showSymbol) {
        return new TermOpenNode(showSymbol);
    }

    public static BracketNode superscriptOpen() {
        return new SuperscriptOpenNode();
    }

    public static BracketNode listOpen() {
        return new ListOpenNode();
    }

    /**
     * Stores "{" for display through getSymbol, while toString prints "(", so text output treats a
     * list like an ordinary parenthesised group.
     */
    static class ListOpenNode extends BracketNode {
        ListOpenNode() {
            super("{", TokenType.B_LIST_OPEN);
        }

        @Override
        public String getSymbol() {
            return "{";
        }

        @Override
        public String toString() {
            return "(";
        }
    }

    public static BracketNode fractionOpen() {
        return new FractionOpenNode();
    }

    public static BracketNode sqrtOpen() {
        return new SqrtOpenNode();
    }

    public static BracketNode absOpen() {
        return new AbsOpenNode();
    }

    public static BracketNode parenOpen() {
        // A plain BracketNode whose symbol "(" is returned unchanged by toString.
        return new BracketNode("(", TokenType.B_PARENTHESES_OPEN);
    }

    public static BracketNode intOpen() {
        return new IntOpenNode(false);
    }

    public static Token repeatDecimalOpen() {
        // Empty symbol, so BracketNode.toString prints "(" for it.
        return new BracketNode("", TokenType.B_REPEAT_DECIMAL_OPEN);

    }

    public static BracketNode intOpenNode(boolean showSymbol) {
        return new NodeFactory.IntOpenNode(showSymbol);
    }

    /**
     * Bracket node opening an absolute value.
     */
    static class AbsOpenNode extends BracketNode {
        AbsOpenNode() {
            super("", TokenType.B_ABS_OPEN);
            setCanPutCursorAfter(true);
            setCanPutCursorBefore(false);
        }
    }

    public static BracketNode superscriptClose() {
        return new SuperscriptCloseNode();
    }

    public static BracketNode listClose() {
        return new ListCloseNode();
    }

    /**
     * Mirrors ListOpenNode: displays "}", prints ")", and cannot be deleted on its own.
     */
    static class ListCloseNode extends BracketNode {
        ListCloseNode() {
            super("}", TokenType.B_LIST_CLOSE);
            setCanDelete(false);
        }

        @Override
        public String getSymbol() {
            return "}";
        }

        @Override
        public String toString() {
            return ")";
        }
    }

    public static BracketNode fractionClose() {
        return new FractionCloseNode();
    }

    public static BracketNode sqrtClose() {
        return new SqrtCloseNode();
    }

    public static BracketNode parenClose() {
        return new BracketNode(")", TokenType.B_PARENTHESES_CLOSE);
    }

    public static BracketNode absClose() {
        return new AbsCloseNode();
    }

    static class AbsCloseNode extends BracketNode {
        AbsCloseNode() {
            super("", TokenType.B_ABS_CLOSE);
            setCanDelete(false);
        }
    }

    /**
     * Unlike intClose, this lets the caller choose whether "]" is shown.
     */
    public static BracketNode intCloseNode(boolean b) {
        return new NodeFactory.IntCloseNode(b);
    }


    public static Token repeatDecimalClose() {
        return new NodeFactory.RepeatDecimalCloseNode();
    }


    public static BracketNode intClose() {
        NodeFactory.IntCloseNode closeNode = new NodeFactory.IntCloseNode(false);
        return closeNode;
    }

    public static Token termCloseNode() {
        return NodeFactory.termClose(false);
    }

    public static Token termClose(boolean showSymbol) {
        return new NodeFactory.TermCloseNode(showSymbol);
    }

    /**
     * Term opener whose stored symbol is "(" or "" depending on showSymbol; it can be neither
     * deleted nor preceded by the cursor.
     */
    static class TermOpenNode extends BracketNode {

        private boolean showSymbol;

        TermOpenNode(boolean showSymbol) {
            super(showSymbol ? "(" : "", TokenType.B_TERM_OPEN);
            this.showSymbol = showSymbol;
            this.setCanDelete(false);
            this.setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            // Shows "[" whenever the flag is set or strict mode is on; otherwise it returns the
            // stored symbol, which is "" in that case.
            if (this.showSymbol || Settings.strictMode) {
                return "[";
            }
            return super.getSymbol();
        }

        @Override
        public void serialize(ExprList ctx, JSONObject ob) throws JSONException {
            // The flag is written before the base fields so that deserialize can read it back
            // under the same "showSymbol" key.
            ob.put("showSymbol", this.showSymbol);
            super.serialize(ctx, ob);
        }

        @Override
        public void deserialize(JSONObject options) throws JSONException {
            // The base fields are restored first, then setShowSymbol overwrites the symbol field
            // so it matches the restored flag; org.json's getBoolean throws JSONException when the
            // key is absent or not a boolean.
            super.deserialize(options);
            this.showSymbol = options.getBoolean("showSymbol");
            this.setShowSymbol(this.showSymbol);
        }

        public void setShowSymbol(boolean showSymbol) {
            this.showSymbol = showSymbol;
            this.symbol = showSymbol ? "(" : "";
        }
    }

    /**
     * Term closer, not deletable, with the cursor allowed neither before nor after it by the
     * constructor flags.
     */
    static class TermCloseNode extends BracketNode {

        private boolean showSymbol;

        TermCloseNode(boolean showSymbol) {
            super(showSymbol ? ")" : "", TokenType.B_TERM_CLOSE);
            this.showSymbol = showSymbol;
            this.setCanDelete(false);
            this.setCanPutCursorBefore(false);
            this.setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            // Shows "]" when the flag or strict mode is on; with both off it returns the stored
            // empty symbol.
            if (!this.showSymbol && !Settings.strictMode) {
                return super.getSymbol();
            }

            return "]";
        }

        @Override
        public void serialize(ExprList ctx, JSONObject ob) throws JSONException {
            ob.put("showSymbol", this.showSymbol);
            super.serialize(ctx, ob);
        }

        @Override
        public void deserialize(JSONObject options) throws JSONException {
            super.deserialize(options);
            this.showSymbol = options.getBoolean("showSymbol");
            this.setShowSymbol(this.showSymbol);
        }

        @Override
        public boolean allowsCursorAfter(Token other) {
            // The cursor may follow this closer only when the next token opens another term, as in
            // "](…"; a null or any other token gives false.
            if (other != null && (other.getType() == TokenType.B_TERM_OPEN)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean allowsCursorBefore(Token other) {
            // Allowed before this closer only when the neighbour is itself a term closer; null
            // gives false.
            return other != null && other.getType() == TokenType.B_TERM_CLOSE;
        }

        public void setShowSymbol(boolean showSymbol) {
            this.showSymbol = showSymbol;
            this.symbol = showSymbol ? ")" : "";
        }
    }

    /**
     * Repeating-decimal closer with an empty symbol, printed as ")" by BracketNode.toString, and
     * not deletable.
     */
    public static class RepeatDecimalCloseNode extends BracketNode {
        public RepeatDecimalCloseNode() {
            super("", TokenType.B_REPEAT_DECIMAL_CLOSE);
            this.setCanDelete(false);
        }
    }

    /**
     * Bracket node opening an integral.
     */
    static class IntOpenNode extends BracketNode {
        /**
         * Chooses between the visible "[" and the empty symbol; it is also written to and read
         * from JSON.
         */
        private boolean showSymbol;


        IntOpenNode(boolean b) {
            super(b ? "[" : "", TokenType.B_INT_OPEN);
            this.showSymbol = b;
            this.setCanPutCursorBefore(false);
            this.setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            // With logging enabled the bracket always shows as "[", whatever the flag says.
            if (true == Settings.loggingEnabled) {
                return "[";
            }
            if (this.showSymbol) {
                return "[";
            }
            return super.getSymbol();
        }

        @Override
        public void serialize(ExprList ctx, JSONObject ob) throws JSONException {
            ob.put("showSymbol", this.showSymbol);
            super.serialize(ctx, ob);
        }

        @Override
        public void deserialize(JSONObject options) throws JSONException {
            // Restores the base fields first, then reads the flag; getSymbol consults the flag, so
            // display follows it.
            super.deserialize(options);
            this.showSymbol = options.getBoolean("showSymbol");
        }

        public void setShowSymbol(boolean showSymbol) {
            this.showSymbol = showSymbol;
            this.symbol = showSymbol ? "[" : "";
        }
    }

    /**
     * Bracket node closing an integral.
     */
    static class IntCloseNode extends BracketNode {

        private boolean showSymbol;

        IntCloseNode(boolean b) {
            super(b ? "]" : "", TokenType.B_INT_CLOSE);
            this.showSymbol = b;
            this.setCanDelete(false);
            this.setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            if (true == Settings.loggingEnabled) {
                return "]";
            }
            if (this.showSymbol) {
                return "]";
            }
            return super.getSymbol();
        }

        @Override
        public void serialize(ExprList ctx, JSONObject ob) throws JSONException {
            ob.put("showSymbol", this.showSymbol);
            super.serialize(ctx, ob);
        }

        @Override
        public void deserialize(JSONObject options) throws JSONException {
            // Restores the base fields, then resynchronises the stored symbol with the flag
            // through setShowSymbol.
            super.deserialize(options);
            this.showSymbol = options.getBoolean("showSymbol");
            this.setShowSymbol(this.showSymbol);
        }

        public void setShowSymbol(boolean showSymbol) {
            this.showSymbol = showSymbol;
            symbol = showSymbol ? "]" : "";
        }
    }

    /**
     * Superscript closer: not deletable, and displayed as "]" only while the inherited enabled
     * field is true.
     */
    static class SuperscriptCloseNode extends BracketNode {
        SuperscriptCloseNode() {
            super("", TokenType.B_SUPERSCRIPT_CLOSE);
            this.setCanDelete(false);
        }

        @Override
        public String getSymbol() {
            if (this.enabled) {
                return "]";
            }
            return super.getSymbol();
        }
    }

    /**
     * Superscript opener that the cursor cannot precede; displayed as "[" only while enabled is
     * true.
     */
    static class SuperscriptOpenNode extends BracketNode {
        SuperscriptOpenNode() {
            super("", TokenType.B_SUPERSCRIPT_OPEN);
            this.setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            if (this.enabled) {
                return "[";
            }
            return super.getSymbol();
        }
    }

    /**
     * Root opener with an empty symbol that the cursor cannot precede.
     */
    static class SqrtOpenNode extends BracketNode {
        SqrtOpenNode() {
            super("", TokenType.B_SQRT_OPEN);
            this.setCanPutCursorBefore(false);
        }
    }

    static class SqrtCloseNode extends BracketNode {
        SqrtCloseNode() {
            super("", TokenType.B_SQRT_CLOSE);
            this.setCanDelete(false);

        }
    }

    /**
     * Fraction opener: not deletable, and the cursor cannot sit right after it.
     */
    static class FractionOpenNode extends BracketNode {
        FractionOpenNode() {
            super("", TokenType.B_FRACTION_OPEN);
            this.setCanDelete(false);
            this.setCanPutCursorAfter(false);
        }
    }

    /**
     * Fraction closer: not deletable, and the cursor cannot sit right before it.
     */
    static class FractionCloseNode extends BracketNode {
        FractionCloseNode() {
            super("", TokenType.B_FRACTION_CLOSE);
            this.setCanPutCursorBefore(false);
            this.setCanDelete(false);
        }
    }
}
