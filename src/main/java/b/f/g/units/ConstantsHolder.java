/*
 * Holds only fields: three transient references and a private Byte, and no methods.
 */
package b.f.g.units;

import java.security.Certificate;
import java.security.DomainCombiner;

public class ConstantsHolder {
    transient StringBuffer buffer;

    transient DomainCombiner domain;

    transient Certificate certificate;

    private Byte wrapper;

}
