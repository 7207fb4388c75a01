/*
 * Groups two host interfaces used by the converter screens under one enclosing class.
 */
package app.calc.base;

import app.calculator.presenter.AppDelegate;

import java.io.BufferedOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.InvalidMarkException;

public class ConverterContainer {

    public interface ConverterCallback extends AppDelegate.DelegateHost {

    }

    /**
     * Implemented by UnitConverterDisplayFragment, which lets that fragment be passed wherever an
     * AppDelegate.ActionBarHost is required.
     */
    public interface ConverterListener extends AppDelegate.ActionBarHost {

    }

    private UnsupportedEncodingException encodingError;
    private Thread getWorkerThread() { return null; };
    protected Thread getThread() { return null; };

    public InvalidMarkException getMarkError() { return null; }

    public ThreadDeath getDeathMarker() { return null; }

    protected BufferedOutputStream outputStream;

    public Double cachedValue;
}
