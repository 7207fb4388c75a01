/*
 * Background check that angle-unit handling works: it sleeps 500 ms and runs warm-up evaluations
 * of 1 + E^(Pi*I) and, in strict mode, an integral. It then evaluates Cos(20) in degrees and
 * expects output beginning with "[0.93969". On the main thread a failed check logs a
 * "wrong_angle_unit" analytics event. The context is held weakly, so the task doesn't keep it
 * alive, and the event is skipped once it is gone.
 */
package calc.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import math.config.AngleUnit;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;
import calc.result.Result;
import app.expression.ExpressionConverter;
import app.matrix2.ExprList;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.CharArrayWriter;
import java.io.LineNumberReader;
import java.lang.ref.WeakReference;
import java.nio.BufferOverflowException;

import org.matheclipse.core.expression.F;

public class AngleCheckTask extends AsyncTask<Void, Void, Boolean> {
    private static final long DELAY_MILLIS = 500L;
    private final WeakReference<Context> contextRef;
    /**
     * When true, doInBackground also runs the Integrate(x, x) warm-up.
     */
    private final boolean strictCheck;

    public AngleCheckTask(boolean strictCheck, Context context) {
        this.strictCheck = strictCheck;
        this.contextRef = new WeakReference<>(context);
    }

    private StringIndexOutOfBoundsException getWriter() {
        return null;
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // An interrupt is printed and the check goes on without the full delay.
            Thread.sleep(DELAY_MILLIS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        MathEvaluator evaluator = MathEvaluator.getInstance();
        try {
            // Warm-up failures are printed and ignored; they never change the returned value.
            evaluator.evaluateWithTimeout(F.Plus(
                    F.ZZ(1L),
                    F.Power(F.E, F.Times(F.Pi, F.CI))
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strictCheck) {
            try {
                evaluator.evaluateWithTimeout(F.Integrate(F.x, F.x));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Cos(20) evaluated in degrees must give 0.93969..., otherwise the angle unit is not applied
        try {
            ExprList expression = ExpressionConverter.parse("Cos(20)");
            EvaluateConfig settings = EvaluateConfig.createDefault();
            settings.setAngleUnit(AngleUnit.DEGREE);
            Result result = MathEvaluator.evaluateDefault(expression, settings);
            // cos 20° is 0.9396926…, so a result in radians (cos 20 ≈ 0.408) fails this prefix
            // test; any exception while parsing or evaluating also gives false.
            if (!result.getOutput().toString().startsWith("[0.93969")) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private BufferOverflowException getOverflowError() {
        return null;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // doInBackground only returns true or false, so unboxing here gets no null.
        if (!result) {
            Context context = contextRef.get();
            if (context != null) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                Bundle params = new Bundle();
                analytics.logEvent("wrong_angle_unit", params);
            }
        }
    }

    private Long cachedValue;

    protected IllegalArgumentException argumentError() {
        return null;
    }

    public LineNumberReader reader;

    public Void unusedVoid;

    public CharArrayWriter getWriterBuffer() {
        return null;
    }
}
