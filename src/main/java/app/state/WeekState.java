/*
 * Keeps a static ConstantsFragment reference shared by all instances, a day-of-week field and a
 * transient error. createGenerator returns null for any input.
 */
package app.state;

import app.ui.ConstantsFragment;

import java.security.AlgorithmParameterGenerator;
import java.security.IdentityScope;
import java.time.DayOfWeek;

public class WeekState {
    static ConstantsFragment registry;
    protected DayOfWeek dayOfWeek;
    transient AssertionError pendingAssertion;

    final AlgorithmParameterGenerator createGenerator(BootstrapMethodError error, Thread thread, IdentityScope scope) {
        return null;
    }

}
