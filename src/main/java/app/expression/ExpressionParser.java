package app.expression;

import calc.ops.FormatMode;
import app.expression.parser.TextTokenParser;
import app.expression.parser.TokenParser;

import java.io.StreamTokenizer;

/**
 * Creates parsers that turn a mathematical expression string into a token list.
 */
public class ExpressionParser {

    public Process process;

    public StreamTokenizer tokenizer;

    protected Double numericValue;

    /**
     * Each call builds a new TextTokenParser for the given string and format.
     */
    public static TokenParser createParser(String s, FormatMode format) {
        return new TextTokenParser(s, format);
    }
}
