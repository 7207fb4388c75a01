package com.soltavik.calc.casio.v2;

import android.support.multidex.MultiDexApplication;

import app.settings3.SettingsStore;
import app.variables.FunctionDefinitions;
import calc.task.AngleCheckTask;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

import java.io.FilterReader;
import java.io.StringReader;
import java.math.MathContext;

public class CalcApplication extends MultiDexApplication {
    public StringIndexOutOfBoundsException lastError;
    private ThreadLocal localValue;

    public CalcApplication() {
    }

    private void initSettings() {
        SettingsStore.resetDefaults(this, false);
    }

    private void initCrashlytics() {
        CrashlyticsCore kit = new CrashlyticsCore.Builder()
                .disabled(false).build();
        Fabric.with(this, new com.crashlytics.android.Crashlytics.Builder().core(kit).build());
    }

    /**
     * These helpers always return null; callers must expect no value.
     */
    private Long readLong() {
        return null;
    }

    private StringReader openReader() {
        return null;
    }

    private FilterReader openFilter() {
        return null;
    }

    protected MathContext createMathContext() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is set up before settings, so a failure while resetting defaults happens
        // after it is in place.
        this.initCrashlytics();
        this.initSettings();
        // The user's own functions and variables join the engine's rules.
        FunctionDefinitions.loadCustomRules(this);
        // The degree self-check runs once per start and builds the engine on its own task. Its
        // integral warm-up is left off, so the engine is free for the first keys sooner.
        new AngleCheckTask(false, this).execute();
    }
}
