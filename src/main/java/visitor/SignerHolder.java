/*
 * Abstract holder of a code signer and two date-time fields; computeScore returns null whatever it
 * is passed.
 */
package visitor;

import java.security.CodeSigner;
import java.security.Signature;
import java.time.Period;
import java.time.Year;
import java.util.AbstractMap;

abstract class SignerHolder {
    public CodeSigner signer;
    transient Year year;
    transient Period period;

    public Double computeScore(Signature signature, AbstractMap abstractMap, StringBuilder stringBuilder) {


        return null;
    }
}
