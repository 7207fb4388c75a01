/*
 * A recursive-descent parser builds one flat token list from text. parse() resets the cursor and
 * calls rule(), which goes down through or, and, not, relation, sum, product, unary, power,
 * postfix and primary. Each level calls the next, tighter level for its operands and appends
 * operator tokens between the results. Every helper reads and advances the one shared cursor pos,
 * and most skip whitespace before they look ahead. Text left over after the top rule has finished
 * is an error.
 */
package app.expression.parser;

import java.math.BigInteger;

import app.expr.Constants;
import app.expr.VariableStore;
import app.math.core.error.ParseError;
import app.matrix2.ExprList;
import app.operator.OperatorFactory;
import app.operator.OperatorFactory2;
import app.term.function.ConstantTokenFactory;
import app.term.function.Function;
import app.term.model.TokenType;
import app.token.TokenFactory;
import calc.error.UnbalancedParenException;
import calc.node.NodeFactory;
import calc.ops.FormatMode;
import calc.token.NumberToken;
import calc.token2.Token;
import calc.token2.TokenFactories;

/**
 * Reads typed text or the math engine's output form ("1/2+Sqrt(2)*x^2", "{x->2}", "1.0E-5") into
 * calculator tokens. Divisions become fraction templates, powers superscripts, Sqrt and Abs their
 * templates; implicit products are left for ExpressionConverter to fill in.
 */
public class TextTokenParser implements TokenParser {
    /**
     * Never null: a null input is stored as the empty string, so parse() then returns an empty
     * list.
     */
    private final String text;
    /**
     * Chooses the radix for numbers; a null format falls back to DECIMAL.
     */
    private final FormatMode format;
    /**
     * Index of the next unread character, moved forward by every parsing helper.
     */
    private int pos;

    public TextTokenParser(String text, FormatMode format) {
        this.text = text == null ? "" : text;
        this.format = format == null ? FormatMode.DECIMAL : format;
    }

    @Override
    public ExprList parse() {
        // Resetting the cursor lets the same instance be parsed again.
        pos = 0;
        skipSpaces();
        if (pos >= text.length()) {
            return new ExprList();
        }
        ExprList result = rule();
        skipSpaces();
        if (pos < text.length()) {
            // A leftover closer means the text closes more brackets than it opens.
            if (text.charAt(pos) == ')' || text.charAt(pos) == ']' || text.charAt(pos) == '}') {
                throw new UnbalancedParenException();
            }
            throw error();
        }
        return result;
    }

    @Override
    public ExprList parse(boolean isDecInput) {
        // The flag is ignored; the radix comes only from the format given to the constructor.
        return parse();
    }

    // rule := or ('->' or)*
    private ExprList rule() {
        ExprList list = or();
        // The arrow binds loosest, so "x->a+1" gives the tokens of x, then one rule operator, then
        // the tokens of a+1.
        while (take("->")) {
            list.add(OperatorFactory2.rule());
            list.addAll(or());
        }
        return list;
    }

    private ExprList or() {
        ExprList list = and();
        while (take("||")) {
            list.add(OperatorFactory.createOr());
            list.addAll(and());
        }
        return list;
    }

    private ExprList and() {
        ExprList list = not();
        while (take("&&")) {
            list.add(OperatorFactory.createAnd());
            list.addAll(not());
        }
        return list;
    }

    private ExprList not() {
        skipSpaces();
        // A "!" followed by "=" is left for relation() as the not-equal operator.
        if (peek('!') && !peekAt(1, '=')) {
            pos++;
            ExprList list = new ExprList(OperatorFactory.createNot());
            list.addAll(not());
            return list;
        }
        return relation();
    }

    private ExprList relation() {
        ExprList list = sum();
        while (true) {
            Token operator;
            // Relations chain in a flat list, so "a<b<c" yields a, <, b, <, c with no grouping.
            if (take("==") || take("=")) operator = OperatorFactory.createEqual();
            else if (take("!=")) operator = OperatorFactory.createNotEqual();
            else if (take("<=")) operator = OperatorFactory.createLessEqual();
            else if (take(">=")) operator = OperatorFactory.createGreaterEqual();
            else if (take("<")) operator = OperatorFactory.createLess();
            else if (take(">")) operator = OperatorFactory.createGreater();
            else return list;
            list.add(operator);
            list.addAll(sum());
        }
    }

    private ExprList sum() {
        ExprList list = product();
        while (true) {
            skipSpaces();
            if (peek('+')) {
                pos++;
                list.add(OperatorFactory2.plus());
            } else if (peek('-') && !peekAt(1, '>')) {
                pos++;
                list.add(OperatorFactory2.subtract());
            } else {
                return list;
            }
            list.addAll(product());
        }
    }

    private ExprList product() {
        ExprList list = unary();
        while (true) {
            skipSpaces();
            if (peek('*')) {
                pos++;
                list.add(OperatorFactory2.multiply());
                list.addAll(unary());
            } else if (peek('/')) {
                pos++;
                // The whole product parsed so far becomes the numerator. "2*x/3" puts 2 * x over
                // 3, and "a/b/c" nests as (a over b) over c.
                list = fraction(list, unary());
            } else if (peek('.') && !(pos + 1 < text.length() && Character.isDigit(text.charAt(pos + 1)))) {
                pos++;
                list.add(TokenFactory.dotProductOperator());
                list.addAll(unary());
            } else if (startsOperand()) {
                list.addAll(unary());
            } else {
                return list;
            }
        }
    }

    private ExprList unary() {
        skipSpaces();
        // Signs recurse, so "--x" yields two negate tokens, while a leading "+" is dropped.
        // Because unary calls power, "-2^2" negates 2^2.
        if (peek('-') && !peekAt(1, '>')) {
            pos++;
            ExprList list = new ExprList(OperatorFactory2.negate());
            list.addAll(unary());
            return list;
        }
        if (peek('+')) {
            pos++;
            return unary();
        }
        return power();
    }

    private ExprList power() {
        ExprList base = postfix();
        skipSpaces();
        if (peek('^')) {
            pos++;
            // The exponent goes through unary and then power again, so "2^3^4" groups as 2^(3^4)
            // and "2^-1" is accepted.
            ExprList exponent = unary();
            base.add(OperatorFactory2.power());
            base.add(NodeFactory.superscriptOpen());
            // Outer parentheses are dropped inside the superscript box: "x^(a+b)" holds a+b.
            base.addAll(unwrap(exponent));
            base.add(NodeFactory.superscriptClose());
        }
        return base;
    }

    private ExprList postfix() {
        ExprList list = primary();
        while (true) {
            skipSpaces();
            // As in not(), "n!=0" is read as n != 0 rather than n factorial.
            if (peek('!') && !peekAt(1, '=')) {
                pos++;
                list.add(OperatorFactory2.factorial());
            } else if (peek('%')) {
                pos++;
                list.add(OperatorFactory2.percent());
            } else {
                return list;
            }
        }
    }

    private ExprList primary() {
        skipSpaces();
        if (pos >= text.length()) {
            throw error();
        }
        char c = text.charAt(pos);
        if (c == '(') {
            pos++;
            // Parenthesised text restarts at rule(), so "(x->2)" is allowed inside brackets.
            ExprList inner = rule();
            expect(')');
            ExprList list = new ExprList(NodeFactory.parenOpen());
            list.addAll(inner);
            list.add(NodeFactory.parenClose());
            return list;
        }
        if (c == '{') {
            pos++;
            // Braces become a List function token followed by a list opener, and their items are
            // read as comma-separated arguments.
            ExprList list = new ExprList(new Function("", "List", TokenType.FUN_LIST), NodeFactory.listOpen());
            arguments(list, '}');
            list.add(NodeFactory.listClose());
            return list;
        }
        if (isNumberStart(c)) {
            return new ExprList(number());
        }
        // A name starts with a letter or "$" and may then go on with digits, "$" and "_".
        if (Character.isLetter(c) || c == '$') {
            return name();
        }
        throw error();
    }

    private ExprList name() {
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '$'
                || text.charAt(pos) == '_')) {
            pos++;
        }
        String name = text.substring(start, pos);
        skipSpaces();
        // Square brackets can also hold a call, and the call must then be closed by "]".
        if (peek('(') || peek('[')) {
            char close = peek('(') ? ')' : ']';
            pos++;
            return call(name, close);
        }
        return new ExprList(constant(name));
    }

    private ExprList call(String name, char close) {
        ExprList list = new ExprList();
        // Sqrt and Abs read a single rule, so "Sqrt(a,b)" fails at the comma in expect().
        if (name.equals("Sqrt") || name.equals("Abs")) {
            boolean sqrt = name.equals("Sqrt");
            list.add(new Function(name, sqrt ? TokenType.FUN_SQRT : TokenType.FUN_ABS));
            list.add(sqrt ? NodeFactory.sqrtOpen() : NodeFactory.absOpen());
            list.addAll(unwrap(rule()));
            expect(close);
            list.add(sqrt ? NodeFactory.sqrtClose() : NodeFactory.absClose());
            return list;
        }
        // Any other called name becomes a plain function token whose arguments sit inside a
        // parenthesis pair.
        list.add(ConstantTokenFactory.createFunction(name));
        list.add(NodeFactory.parenOpen());
        arguments(list, close);
        list.add(NodeFactory.parenClose());
        return list;
    }

    private void arguments(ExprList list, char close) {
        skipSpaces();
        // An empty argument list such as "f()" or "{}" consumes the closer and adds nothing.
        if (peek(close)) {
            pos++;
            return;
        }
        while (true) {
            list.addAll(rule());
            skipSpaces();
            if (peek(',')) {
                pos++;
                list.add(TokenFactories.createSeparatorToken());
            } else {
                expect(close);
                return;
            }
        }
    }

    /**
     * Fixed names map to constants, and names listed in VariableStore resolve to variables. Any
     * other bare name becomes a named constant.
     */
    private Token constant(String name) {
        switch (name) {
            case "Pi": return Constants.createPi();
            case "E": return Constants.createEuler();
            case "I": return Constants.createImaginary();
            case "Infinity": return Constants.createInfinity();
            case "ComplexInfinity": return Constants.createComplexInfinity();
            case "Indeterminate": return Constants.createIndeterminate();
            case "True": return Constants.createTrue();
            case "False": return Constants.createFalse();
            default:
                for (String variable : VariableStore.ALL_NAMES) {
                    if (variable.equals(name)) {
                        return VariableStore.variable(name);
                    }
                }
                return Constants.createNamed(name);
        }
    }

    private NumberToken number() {
        int start = pos;
        // A non-decimal format reads a run of digits valid for it as one integer, with no fraction
        // or exponent.
        if (format != FormatMode.DECIMAL) {
            while (pos < text.length() && format.isValidDigit(text.charAt(pos))) pos++;
            return new NumberToken(new BigInteger(text.substring(start, pos), format.radix()), format.radix());
        }
        while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
        if (peek('.') && pos + 1 <= text.length()) {
            pos++;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
        }
        // An exponent is read only if E has a character after it. If no digit follows the optional
        // sign, the cursor returns to E: "2Ex" reads 2, and E is left to be read next as a name.
        if ((peek('E') || peek('e')) && pos + 1 < text.length()) {
            int mark = pos;
            pos++;
            if (peek('-') || peek('+')) pos++;
            if (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
            } else {
                pos = mark;
            }
        }
        String number = text.substring(start, pos);
        if (number.equals(".")) {
            throw error();
        }
        // A leading dot is given a zero, so ".5" becomes "0.5".
        return new NumberToken(number.startsWith(".") ? "0" + number : number);
    }

    /** Drops one pair of parentheses around a whole operand placed in a template box. */
    private static ExprList unwrap(ExprList list) {
        // The pair is dropped only if the first opener closes at the very last token. For
        // "(a)+(b)", depth reaches 0 before the end and the list is returned unchanged; "((a))"
        // loses one pair only.
        if (list.size() >= 2 && list.get(0).getType() == TokenType.B_PARENTHESES_OPEN
                && list.get(list.size() - 1).getType() == TokenType.B_PARENTHESES_CLOSE) {
            int depth = 0;
            for (int i = 0; i < list.size() - 1; i++) {
                TokenType type = list.get(i).getType();
                if (type == TokenType.B_PARENTHESES_OPEN) depth++;
                if (type == TokenType.B_PARENTHESES_CLOSE) depth--;
                if (depth == 0) {
                    return list;
                }
            }
            return list.slice(1, list.size() - 1);
        }
        return list;
    }

    private static ExprList fraction(ExprList numerator, ExprList denominator) {
        // Layout: fraction open, numerator term box, fraction operator, denominator term box,
        // fraction close.
        ExprList list = new ExprList(NodeFactory.fractionOpen(), NodeFactory.termOpenNode());
        list.addAll(unwrap(numerator));
        list.add(NodeFactory.termCloseNode());
        list.add(OperatorFactory2.fraction());
        list.add(NodeFactory.termOpenNode());
        list.addAll(unwrap(denominator));
        list.add(NodeFactory.termCloseNode());
        list.add(NodeFactory.fractionClose());
        return list;
    }

    private boolean startsOperand() {
        if (pos >= text.length()) return false;
        char c = text.charAt(pos);
        return c == '(' || c == '{' || Character.isLetter(c) || c == '$' || isNumberStart(c);
    }

    private boolean isNumberStart(char c) {
        if (format != FormatMode.DECIMAL) {
            // A run of letter digits that ends in a letter is read as a name. If A and B are valid
            // digits, "AB+1" starts a number, but "ABx" starts a name.
            return format.isValidDigit(c) && (Character.isDigit(c) || !isNameAhead());
        }
        // In decimal, a number starts with a digit, or with a dot that has a digit right after it.
        return Character.isDigit(c) || (c == '.' && pos + 1 < text.length() && Character.isDigit(text.charAt(pos + 1)));
    }

    private boolean isNameAhead() {
        int i = pos;
        while (i < text.length() && format.isValidDigit(text.charAt(i))) i++;
        return i < text.length() && Character.isLetter(text.charAt(i));
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private boolean peek(char c) {
        return pos < text.length() && text.charAt(pos) == c;
    }

    private boolean peekAt(int offset, char c) {
        return pos + offset < text.length() && text.charAt(pos + offset) == c;
    }

    /**
     * Whitespace is skipped even when nothing matches, which moves the cursor.
     */
    private boolean take(String s) {
        skipSpaces();
        if (text.startsWith(s, pos)) {
            // "=", "<" and ">" refuse to match when "=" follows, so none of them takes only the
            // first character of a two-character operator.
            if (s.equals("=") && (peekAt(1, '=') )) return false;
            if (s.equals("<") && peekAt(1, '=')) return false;
            if (s.equals(">") && peekAt(1, '=')) return false;
            pos += s.length();
            return true;
        }
        return false;
    }

    /**
     * Consumes the expected closer; at the end of the text it returns without consuming anything.
     */
    private void expect(char c) {
        skipSpaces();
        if (!peek(c)) {
            if (pos >= text.length()) {
                // A missing closing bracket at the end is allowed; it is closed later.
                return;
            }
            throw error();
        }
        pos++;
    }

    private ParseError error() {
        // The message holds the whole text and the cursor position where reading stopped.
        return new ParseError("Cannot read '" + text + "' at " + pos);
    }
}
