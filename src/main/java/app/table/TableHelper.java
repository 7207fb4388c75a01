/*
 * Has one static method, parseTable, which ignores its arguments and returns null.
 */
package app.table;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

abstract class TableHelper {
    static NoSuchAlgorithmException parseTable(HashMap data, BigInteger salt) {
        return null;
    }

}
