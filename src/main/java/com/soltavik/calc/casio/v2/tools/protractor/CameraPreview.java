package com.soltavik.calc.casio.v2.tools.protractor;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.StringReader;
import java.io.Writer;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "ProtractorCameraPreview";
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private StackTraceElement lastTrace;
    protected NoSuchMethodError pendingError;

    private StringReader reader;

    /**
     * This constructor registers no surface callback and holds no camera, so no preview ever
     * starts.
     */
    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Push buffers are required for camera preview on Android versions before 3.0; later
        // versions ignore this setting.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    protected Writer getWriter() {
        return null;
    }

    private InvalidObjectException getUnusedObjectError() {
        return null;
    }

    public File getFile() {
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        if (mCamera != null) {
            // mCamera is null when the device has no camera or opening it failed, and the surface
            // then stays blank.
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (IOException e) {
                Log.d(TAG, "Error setting camera preview: " + e.getMessage());
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // empty. Take care of releasing the Camera preview in your activity.
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        if (mCamera == null)
            return;

        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // start preview again
        try {
            // Restarts on the same holder after every size or format change; failures are only
            // logged.
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();

        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

}
