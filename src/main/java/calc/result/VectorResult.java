/*
 * A result that also gives access to its vectors as a list of IExpr values.
 */
package calc.result;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public interface VectorResult extends Result {

    ArrayList<IExpr> getVectors();
}
