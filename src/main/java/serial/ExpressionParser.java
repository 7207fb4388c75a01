/*
 * Rebuilds an ExprList from the JSON form ExpressionWriter produces: an object whose "expr" array
 * holds one object per token. convert walks the array and turns each element into a Token with
 * parseToken. parseToken reads the element's type name and offers it to a fixed chain of
 * factories, returning the first non-null token. Any JSONException or IllegalArgumentException
 * abandons the whole list and yields null.
 */
package serial;

import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.ops2.BitFunctions;
import calc.ops2.BitwiseOperators;
import app.term.function.ConstantTokenFactory;
import calc.token2.StringToken;
import calc.token2.Token;
import calc.node.NodeFactory;
import app.operator.OperatorFactory;
import app.operator.OperatorFactory2;
import app.token.stat.StatTokens;
import app.token.stat.StatisticsFactory;
import app.matrix.variable.FunctionFactory;
import app.matrix.variable.VariableFactory;
import app.token.TokenFactory;
import app.token.VectorTokens;

import java.io.StreamTokenizer;
import java.nio.MappedByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressionParser implements Converter<JSONObject> {
    public MappedByteBuffer buffer;
    public StreamTokenizer tokenizer;
    public Boolean enabled;

    private NoSuchMethodException unusedError() {
        return null;
    }

    private Token parseToken(JSONObject obj) throws JSONException {
        // valueOf throws IllegalArgumentException on an unknown type name, and convert catches
        // it along with JSONException.
        TokenType type = TokenType.valueOf(obj.getString("type"));

        // Factories are tried in this fixed order and the first non-null result wins, so a type
        // accepted by more than one factory is built by the earliest; reordering the chain can
        // change which token class a saved expression becomes.
        Token token = BitwiseOperators.parseOperator(type, obj);

        if (token != null) {
            return token;
        }

        token = BitFunctions.parseFunction(type, obj);

        if (token != null) {
            return token;
        }


        token = NodeFactory.fromToken(type, obj);

        if (token != null) {
            return token;
        }

        token = ConstantTokenFactory.fromJson(type, obj);

        if (token != null) {
            return token;
        }

        token = FunctionFactory.fromJson(type, obj);

        if (token != null) {
            return token;
        }

        token = VariableFactory.parseFunction(type, obj);

        if (token != null) {
            return token;
        }

        token = OperatorFactory.fromJson(type, obj);

        if (token != null) {
            return token;
        }

        token = OperatorFactory2.forOperator(type, obj);

        if (token != null) {
            return token;
        }

        token = StatisticsFactory.fromJson(type, obj);

        if (token != null) {
            return token;
        }

        token = StatTokens.fromJson(type, obj);

        if (token != null) {
            return token;
        }


        token = TokenFactory.parseOperator(type, obj);

        if (token != null) {
            return token;
        }


        token = VectorTokens.parseVector(type, obj);
        if (token != null) {
            return token;
        }

        // STRING is the only type built here directly, from its symbol field, after every factory
        // has declined it; any other unhandled type falls through to null.
        switch (type) {
            case STRING:
                return new StringToken(obj.getString("symbol"));
        }


        return null;
    }

    @Override
    public ExprList convert(JSONObject i) {
        try {
            ExprList result = new ExprList();
            JSONArray array = i.getJSONArray(ExpressionWriter.EXPR_KEY);
            // Tokens are added in array order, which keeps the expression's left-to-right order
            // from serialization.
            for (int j = 0; j < array.length(); j++) {
                result.add(parseToken(array.getJSONObject(j)));
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
}
