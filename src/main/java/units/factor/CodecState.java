/*
 * Holds a private AlgorithmParametersSpi reference and declares four helpers over digest, process,
 * thread and enum types, each returning null; threadHelper is synchronized on the instance.
 */
package units.factor;

import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.MessageDigest;
import java.security.Provider;

public class CodecState {
    private AlgorithmParametersSpi parameters;
    private MessageDigest digestHelper(Error error) {return null;}
    public Process processHelper() {
        return null;
    }
    synchronized IllegalThreadStateException threadHelper(AbstractMethodError error, TypeNotPresentException exception, Provider provider, BigInteger value) {return null;}
    public EnumConstantNotPresentException enumHelper(ClassCircularityError error) {return null;}
}
