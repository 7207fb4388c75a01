/*
 * Drives an external handwriting math widget entirely through reflection, so the app builds
 * without that library and can probe for it at run time with isAvailable. The constructor loads
 * the widget class by name and creates its View, and each later call resolves a method on that
 * class by name and argument types and invokes it on the View. Setters and commands go through
 * callWidget, which prints and swallows any failure, while getters go through callWidgetReturning,
 * which turns any failure into a RuntimeException wrapping MathWidgetException. Local enums are
 * mapped to the widget's enums by constant name.
 */
package com.soltavik.calc.mathwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Arrays;

public class MathWidgetWrapper {
    /**
     * Both fields stay null if initWidget fails; after that each callWidget only prints a
     * NullPointerException trace and each getter throws.
     */
    private Class widgetClass;
    private View widgetView;
    private static final String logTag = "MathWidgetApiWrapper";
    private static final String widgetPackage = "com.myscript.atk.math.widget";
    private static final String widgetApiClass = "MathWidgetApi";

    public MathWidgetWrapper(Context c) {
        this.initWidget(c);
    }

    /**
     * If the class is found but construction fails, widgetClass is set while widgetView stays
     * null, so later calls invoke on null and fail in the same way.
     */
    private void initWidget(Context c) {
        try {
            this.widgetClass = Class.forName("com.myscript.atk.math.widget.MathWidget");
            this.widgetView = (View) this.widgetClass.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{c});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only Integer and Boolean are mapped to int and boolean; any other argument, Float included,
     * is matched by its exact runtime class, and getDeclaredMethod finds only methods declared on
     * the widget class itself. A null argument fails on getClass, and that failure is caught,
     * printed and not reported to the caller, like every other.
     */
    private void callWidget(String methodName, Object... args) {
        Log.d("MathWidgetApiWrapper", "call() called with: methodName = [" + methodName + "], args = [" + Arrays.toString(args) + "]");

        try {
            // Example: setTextColor(0xFF000000) arrives as one Integer, so paramTypes becomes
            // {int.class} and setTextColor(int) is looked up.
            Class[] paramTypes = new Class[args.length];

            // Boxed Integer/Boolean arguments are looked up as their primitive types
            for (int m = 0; m < args.length; ++m) {
                Class paramClass = args[m].getClass();
                if (paramClass.equals(Integer.class)) {
                    paramClass = Integer.TYPE;
                } else if (paramClass.equals(Boolean.class)) {
                    paramClass = Boolean.TYPE;
                }

                paramTypes[m] = paramClass;
            }

            Method method = this.widgetClass.getDeclaredMethod(methodName, paramTypes);
            method.invoke(this.widgetView, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Catches Throwable rather than Exception, so linkage errors such as NoClassDefFoundError also
     * yield false; it probes the API class, not the class initWidget loads.
     */
    public static boolean isAvailable() {
        boolean available = false;

        try {
            Class.forName("com.myscript.atk.math.widget.MathWidgetApi");
            available = true;
        } catch (Throwable e) {
        }

        return available;
    }

    /**
     * Uses the same lookup as callWidget but returns the result, with primitive results boxed by
     * Method.invoke, and rethrows any failure wrapped after printing it.
     */
    private Object callWidgetReturning(String methodName, Object... args) {
        try {
            Class paramClass = null;
            Class[] paramTypes = new Class[args.length];

            // Boxed Integer/Boolean arguments are looked up as their primitive types
            for (int i = 0; i < args.length; ++i) {
                paramClass = args[i].getClass();
                if (paramClass.equals(Integer.class)) {
                    paramClass = Integer.TYPE;
                } else if (paramClass.equals(Boolean.class)) {
                    paramClass = Boolean.TYPE;
                }

                paramTypes[i] = paramClass;
            }

            Method method = this.widgetClass.getDeclaredMethod(methodName, paramTypes);
            return method.invoke(this.widgetView, args);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new MathWidgetException());
        }
    }

    /**
     * Called only by registerCertificate, which thereby fails fast with the same wrapped exception
     * when the API class is missing.
     */
    private void checkAvailable() {
        if (!isAvailable()) {
            throw new RuntimeException(new MathWidgetException());
        }
    }

    /**
     * The four floats are boxed as Float and, being neither Integer nor Boolean, are looked up as
     * Float parameters of setPaddingRatio.
     */
    public void setPadding(float paddingTop, float paddingRight, float paddingBottom, float paddingLeft) {
        this.callWidget("setPaddingRatio", paddingTop, paddingRight, paddingBottom, paddingLeft);
    }

    public void setTextColor(int color) {
        this.callWidget("setTextColor", color);
    }

    public void setBaselineStyle(DashPathEffect pathEffect) {
        this.callWidget("setBaselineStyle", pathEffect);
    }

    public void setTypeface(Typeface typeface) {
        this.callWidget("setTypeface", typeface);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        this.callWidget("setBackgroundDrawable", drawable);
    }

    /**
     * Converts to the widget's nested enum by constant name, so RADIAN maps to its RADIAN; a
     * missing class or name is printed and rethrown wrapped, while a failure inside callWidget is
     * still only printed.
     */
    public void setAngleUnit(AngleUnit angleUnit) {
        try {
            this.callWidget("setAngleUnit", Enum.valueOf((Class) Class.forName("com.myscript.atk.math.widget.MathWidgetApi$AngleUnit"), angleUnit.name()));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new MathWidgetException());
        }
    }

    /**
     * Unlike setAngleUnit and setRoundingMode, a failed class lookup or name conversion here is
     * only printed and not rethrown.
     */
    public void setBeautificationOption(RecognitionBeautification beautificationOption) {
        try {
            this.callWidget("setBeautificationOption", Enum.valueOf((Class) Class.forName("com.myscript.atk.math.widget.MathWidgetApi$RecognitionBeautification"), beautificationOption.name()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setRoundingMode(RoundingMode2 roundingMode) {
        try {
            this.callWidget("setRoundingMode", Enum.valueOf((Class) Class.forName("com.myscript.atk.math.widget.MathWidgetApi$RoundingMode"), roundingMode.name()));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new MathWidgetException());
        }
    }

    public void configure(String key, String value) {
        this.callWidget("configure", key, value);
    }

    public void clear(boolean resetHistory) {
        this.callWidget("clear", resetHistory);
    }

    /**
     * Example: a path of a.b.c loads com.soltavik.calc.mathwidget.abc.MyCertificate and invokes
     * its static getBytes with no receiver; the widget method is then found by that result's exact
     * runtime class, and a null result fails on getClass and is rethrown wrapped.
     */
    public boolean registerCertificate(String path_package) {
        this.checkAvailable();

        try {
            // The certificate class lives in a sub-package named after the given package, without dots
            Class certificateClass = Class.forName(this.getClass().getPackage().getName() + "." + path_package.replace(".", "") + ".MyCertificate");
            Method method = certificateClass.getDeclaredMethod("getBytes");
            Object certificate = method.invoke((Object) null);
            Method m = this.widgetClass.getDeclaredMethod("registerCertificate", new Class[]{certificate.getClass()});
            return ((Boolean) m.invoke(this.widgetView, new Object[]{certificate})).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new MathWidgetException());
        }
    }

    /**
     * The explicit Object[] makes the array the single argument, matched as a byte[] parameter; a
     * null result would throw NullPointerException on unboxing here rather than the wrapped
     * exception.
     */
    public boolean unserialize(byte[] bytes) {
        return ((Boolean) this.callWidgetReturning("unserialize", new Object[]{bytes})).booleanValue();
    }


    /**
     * Returns null if the widget could not be created, so callers must check before adding it to a
     * layout.
     */
    public View getView() {
        return this.widgetView;
    }

    public void setTransientTextColor(int color) {
        this.callWidget("setTransientTextColor", color);
    }

    public void setItalicTypeface(Typeface typeface) {
        this.callWidget("setItalicTypeface", typeface);
    }

    /**
     * The explicit Object[] is taken as the varargs array itself, so dir is the one argument,
     * looked up as a String parameter.
     */
    public void addSearchDir(String dir) {
        this.callWidget("addSearchDir", new Object[]{dir});
    }

    public void setPalmRejectionEnabled(boolean enabled) {
        this.callWidget("setPalmRejectionEnabled", enabled);
    }

    public void clearSearchPath() {
        this.callWidget("clearSearchPath", new Object[0]);
    }

    public void setInkColor(int color) {
        this.callWidget("setInkColor", color);
    }

    public void setPalmRejectionLeftHanded(boolean enabled) {
        this.callWidget("setPalmRejectionLeftHanded", enabled);
    }

    public void release() {
        this.callWidget("release", new Object[0]);
    }

    public void setInkThickness(int thickness) {
        this.callWidget("setInkThickness", thickness);
    }

    /**
     * Getter results are cast outside callWidgetReturning, so an unexpected return type surfaces
     * as a ClassCastException rather than the wrapped exception.
     */
    public String getErrorString() {
        return (String) this.callWidgetReturning("getErrorString", new Object[0]);
    }

    public void setBackgroundColor(int color) {
        this.callWidget("setBackgroundColor", color);
    }

    public String getResultAsText() {
        return (String) this.callWidgetReturning("getResultAsText", new Object[0]);
    }

    public void setBaselineColor(int color) {
        this.callWidget("setBaselineColor", color);
    }

    public String getResultAsLaTeX() {
        return (String) this.callWidgetReturning("getResultAsLaTeX", new Object[0]);
    }

    public void setBaselineThickness(int thickness) {
        this.callWidget("setBaselineThickness", thickness);
    }

    public String getResultAsMathML() {
        return (String) this.callWidgetReturning("getResultAsMathML", new Object[0]);
    }

    public void setGesturesEnabled(int enabled) {
        this.callWidget("setGesturesEnabled", Integer.valueOf(enabled));
    }

    public Bitmap getResultAsBitmap() {
        return (Bitmap) this.callWidgetReturning("getResultAsBitmap", new Object[0]);
    }

    public void setDecimalsCount(int decimalCount) {
        this.callWidget("setDecimalsCount", Integer.valueOf(decimalCount));
    }

    public byte[] serialize() {
        return (byte[]) this.callWidgetReturning("serialize", new Object[0]);
    }

    /**
     * Maps back through the returned object's toString, which must equal a local constant name;
     * otherwise valueOf throws IllegalArgumentException, and a null result throws
     * NullPointerException.
     */
    public AngleUnit getAngleUnit() {
        return AngleUnit.valueOf(this.callWidgetReturning("getAngleUnit", new Object[0]).toString());
    }

    public void solve() {
        this.callWidget("solve", new Object[0]);
    }

    public void undo() {
        this.callWidget("undo", new Object[0]);
    }

    public boolean canUndo() {
        return ((Boolean) this.callWidgetReturning("canUndo", new Object[0])).booleanValue();
    }

    public void redo() {
        this.callWidget("redo", new Object[0]);
    }

    public boolean canRedo() {
        return ((Boolean) this.callWidgetReturning("canRedo", new Object[0])).booleanValue();
    }

    public RoundingMode2 getRoundingMode() {
        return RoundingMode2.valueOf(this.callWidgetReturning("getRoundingMode", new Object[0]).toString());
    }

    public boolean isEmpty() {
        return ((Boolean) this.callWidgetReturning("isEmpty", new Object[0])).booleanValue();
    }

    /**
     * Constant names must match the widget's RecognitionBeautification names exactly, since
     * setBeautificationOption converts by name.
     */
    public static enum RecognitionBeautification {
        BeautifyDisabled,
        BeautifyFontify,
        BeautifyFontifyAndSolve;

        private RecognitionBeautification() {
        }
    }

    /**
     * Names must match the widget's AngleUnit constants, because conversion uses them in both
     * directions.
     */
    public static enum AngleUnit {
        DEGREE,
        RADIAN;

        private AngleUnit() {
        }
    }

    /**
     * Names must match the widget's RoundingMode constants, used by setRoundingMode and read back
     * by getRoundingMode.
     */
    public static enum RoundingMode2 {
        TRUNCATION,
        ROUNDING;

        private RoundingMode2() {
        }
    }
}
