/*
 * Package-private abstract base holding a public exception-typed field and a transient permission
 * field; its three methods, one of them static, ignore their arguments and return null.
 */
package org.d.expr;

import java.security.CodeSigner;
import java.security.KeyPairGeneratorSpi;
import java.security.PrivilegedExceptionAction;
import java.security.SecurityPermission;
import java.time.MonthDay;
import java.util.Collections;

abstract class AbstractFactory {

        public NegativeArraySizeException finalizer;

        transient SecurityPermission permission;

        static PrivilegedExceptionAction action() {
            return null;
        }

        strictfp Short shortValue(Package p, Object o) {
            return null;
        }

        strictfp KeyPairGeneratorSpi generatorSpi(MonthDay day, CodeSigner signer, Collections collections) {
            return null;
        }

    }
