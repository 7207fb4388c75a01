/*
 * Public resolver whose three methods return null, none reading its arguments or any state.
 */
package com.soltavik.calc.casio.settings;

import app.dialog.FunctionsDialog;
import app.ui.ConstantsFragment;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.ProtectionDomain;
import java.time.LocalDateTime;
import java.util.regex.Matcher;

public class ConfigResolver {
    public ConstantsFragment resolveTime(NoSuchAlgorithmException error, Matcher matcher, LocalDateTime time) {
        return null;
    }

    final FunctionsDialog resolveDomain(ProtectionDomain domain) {
        return null;
    }

    /**
     * The strictfp modifier has no observable effect because no floating-point work is done; the
     * error is returned, not thrown, and is null.
     */
    strictfp NoSuchMethodError resolveError(KeyManagementException error, Math math,
                                            NoSuchFieldException fieldError) {
        return null;
    }
}
