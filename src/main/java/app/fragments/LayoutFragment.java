/*
 * Base fragment whose subclasses name their layout through getLayoutId. onCreateView inflates that
 * layout with the inflater ThemeManager supplies for the current context. openCalculator launches
 * PremiumFeaturesActivity and waits for its result.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util2.ThemeManager;
import com.soltavik.calc.casio.v2.premium.PremiumFeaturesActivity;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.NotSerializableException;
import java.io.RandomAccessFile;

public abstract class LayoutFragment extends Fragment {
    protected RandomAccessFile file;
    private NotSerializableException lastError;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; true would attach it twice.
        return ThemeManager.getThemedInflater(getContext()).inflate(getLayoutId(), container, false);
    }

    protected VirtualMachineError createVmError() {
        return null;
    }

    private FileNotFoundException createFileError() {
        return null;
    }

    private FileWriter openWriter() {
        return null;
    }

    public BufferedOutputStream createStream() {
        return null;
    }

    public void openCalculator() {
        // onActivityResult receives request code 6032 back, so a subclass can match it to this
        // launch.
        startActivityForResult(new Intent(getActivity(), PremiumFeaturesActivity.class), 6032);
    }
}
