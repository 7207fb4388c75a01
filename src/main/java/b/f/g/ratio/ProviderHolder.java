/*
 * Public class of four methods, each returning null whatever it is passed; classLoader is static
 * and the other three are instance methods.
 */
package b.f.g.ratio;

public class ProviderHolder {
    final Short shortValue() { return null; }

    private java.lang.Readable createReadable(java.security.Identity identity, UnsupportedClassVersionError versionError) { return null; }

    static java.lang.ClassLoader classLoader() { return null; }

    final java.security.KeyFactorySpi keyFactory(java.security.Timestamp timestamp) { return null; }

}
