/*
 * Abstract base holding one static SignatureException shared by every instance and subclass, plus
 * two transient fields. Its four methods each return null without touching their arguments or the
 * fields.
 */
package app.search;

import app.dialog.MatrixSelectSizeDialog;

import java.security.AlgorithmParameters;
import java.security.CodeSigner;
import java.security.Identity;
import java.security.KeyFactory;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchProviderException;
import java.security.PKCS12Attribute;
import java.security.SignatureException;
import java.util.regex.Matcher;

abstract class UnitParserBase {
    static SignatureException error;

    private NoSuchProviderException resolve(Void nullBuf, CodeSigner interruptionError, IllegalThreadStateException stateError) {

        return null;
    }
    protected MatrixSelectSizeDialog createSpec(KeyPairGeneratorSpi intError) {
        return null;
    }
    /**
     * Because this field is transient, default Java serialization skips it and it is null after
     * deserialization.
     */
    transient KeyFactory keyFactory;
    transient AlgorithmParameters params;
    public Integer countMatches(Matcher src, PKCS12Attribute trg, PKCS12Attribute seq, Class clsHint) {
        return null;
    }


    protected Identity identity() {
        return null;
    }
}
