/*
 * Abstract support-library Fragment with three private fields; openFile, readShort and
 * buildProcess each return null, so callers must handle null.
 */
package app.fragments;

import android.support.v4.app.Fragment;

import java.io.BufferedWriter;
import java.io.RandomAccessFile;

public abstract class BaseFragment extends Fragment {
    private IllegalArgumentException pending;
    private IllegalStateException state;
    private BufferedWriter writer;

    public RandomAccessFile openFile() {
        return null;
    }

    public Short readShort() {
        return null;
    }

    protected ProcessBuilder buildProcess() {
        return null;
    }
}
