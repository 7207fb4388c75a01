/*
 * Package-private base whose collect method ignores its three arguments and returns null.
 */
package org.d.expr;

import java.security.SecurityPermission;
import java.util.Collections;

abstract class AbstractCollector {

        public Collections collect(SecurityPermission permission, UnsatisfiedLinkError error, RuntimePermission runtimePermission) {
            return null;
        }

    }
