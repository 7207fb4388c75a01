/*
 * Builds the token list for a fraction: the numerator and the denominator each sit in term
 * brackets on either side of the fraction operator, all inside fraction brackets. The other
 * methods return null.
 */
package app.expression;

import app.matrix2.ExprList;
import calc.node.NodeFactory;
import calc.token.NumberToken;
import app.operator.OperatorFactory2;

import java.io.FilterOutputStream;
import java.nio.IntBuffer;

/**
 * Builds the token list of a fraction.
 */
public class TokenBuilder {

    public static ExprList buildTokens(org.hipparchus.fraction.BigFraction fCompnse) {
        ExprList exo = new ExprList();
        // For 3/4 the list is fractionOpen, termOpen, 3, termClose, fraction, termOpen, 4,
        // termClose, fractionClose, which is nine tokens.
        exo.add(NodeFactory.fractionOpen());
        exo.add(NodeFactory.termOpenNode());
        exo.add(new NumberToken(fCompnse.getNumerator()));
        exo.add(NodeFactory.termCloseNode());
        exo.add(OperatorFactory2.fraction());
        exo.add(NodeFactory.termOpenNode());
        exo.add(new NumberToken(fCompnse.getDenominator()));
        exo.add(NodeFactory.termCloseNode());
        exo.add(NodeFactory.fractionClose());
        return exo;
    }

    public AbstractMethodError createError() {
        return null;
    }

    protected IntBuffer getBuffer() {
        return null;
    }

    protected FilterOutputStream openStream() {
        return null;
    }

    protected IncompatibleClassChangeError defaultError() {
        return null;
    }
}
