// Stand-in for the LaTeX expression parser the calculator calls: it hands the LaTeX text to
// Symja's TeX parser and reads Symja's expression into the calculator's tokens.
package com.latex.parser;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;

import org.matheclipse.core.form.tex.TeXParser;

public class LatexParser {

    public ExprList parse(String latex) {
        return ExpressionConverter.parse(TeXParser.convert(latex).toString());
    }
}
