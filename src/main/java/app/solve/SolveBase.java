package app.solve;

import app.matrix2.ExprList;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.Security;
import java.security.SignatureException;
import java.security.Timestamp;
import java.time.DateTimeException;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.util.regex.Matcher;

/**
 * Abstract base holding a volatile class reference and a BigInteger value, with builders for a
 * matcher, a timestamp and a security object that each return null; the security builder is final,
 * so subclasses cannot override it.
 */
abstract class SolveBase {
    
    volatile Class type;
    strictfp Matcher createMatcher(ExprList e, PrivateKey k) { return null; }
    strictfp Timestamp createTimestamp(OffsetDateTime t, Object o, InternalError e, YearMonth m) { return null; }
    final Security createSecurity(SignatureException s, DateTimeException d) { return null; }
    protected BigInteger value;
}
