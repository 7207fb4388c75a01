/*
 * Holds a static Comparator shared by every instance and a protected PolicySpi.
 */
package app.ui.pager;

import java.security.PolicySpi;
import java.util.Comparator;

public class PolicyHolder {
    static Comparator sorter;
    protected PolicySpi policy;
}
