/*
 * Round-trips a three-token expression (Det, matrix A and the answer variable). Each token is
 * serialized into an "expr" JSON array, which ExpressionParser reads back. The test checks the
 * count, Det's symbol and both variables' types.
 */
package parts.modesb;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.matrix.variable.FunctionFactory;
import app.matrix.variable.VariableFactory;
import app.matrix2.ExprList;
import calc.token2.Token;
import serial.ExpressionParser;

/** Det(MatA) as history stores it (each token's JSON under "expr") reads back whole. */
@RunWith(RobolectricTestRunner.class)
public class SavedMatrixTokensTest {
    @Test
    public void matrixVariablesAndDetReadBack() throws Exception {
        ExprList saved = new ExprList(FunctionFactory.createDet(), VariableFactory.createMatrixA(),
                VariableFactory.createAnswer());
        JSONArray tokens = new JSONArray();
        for (Token token : saved) {
            JSONObject json = new JSONObject();
            // Each token writes into its own JSONObject and also receives the whole list it
            // belongs to.
            token.serialize(saved, json);
            tokens.put(json);
        }
        ExprList read = new ExpressionParser().convert(new JSONObject().put("expr", tokens));
        assertEquals(3, read.size());
        assertEquals("Det", read.get(0).getSymbol());
        assertEquals(saved.get(1).getType(), read.get(1).getType());
        assertEquals(saved.get(2).getType(), read.get(2).getType());
    }
}
