/*
 * Keeps one camera open at a time, together with the id and CameraInfo describing it. openCamera
 * reads the info for the current id and sets the preview rotation from it, then startPreview
 * attaches a surface. releaseCamera nulls the camera, so zoom, picture and preview calls do
 * nothing until the next open. The orientation in CameraInfo feeds both the preview rotation and
 * the degrees for turning a taken picture.
 */
package com.ralterix.bc.largeread.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Wraps one android.hardware.Camera: open/release, preview, zoom steps, front/back switch and
 * taking a picture. CameraSurfaceView opens it when its surface is made and releases it when the
 * surface goes.
 */
public class CameraProxy {
    private final Context mContext;
    private Camera mCamera;
    /**
     * Chooses which camera openCamera opens; only switchCamera changes it.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private final Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();

    public CameraProxy(Context context) {
        mContext = context;
    }

    public void openCamera() {
        // openCamera does not start the preview, so startPreview must follow it, including after
        // switchCamera.
        mCamera = Camera.open(mCameraId);
        Camera.getCameraInfo(mCameraId, mCameraInfo);
        mCamera.setDisplayOrientation(getDisplayOrientation());
    }

    public void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void startPreview(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Closes the current camera and opens the other one (back/front). */
    public void switchCamera() {
        // The id flips before the reopen so openCamera reads the new camera's info and
        // orientation.
        mCameraId = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        releaseCamera();
        openCamera();
    }

    /** One zoom step up or down, within 0..max zoom. */
    public void handleZoom(boolean zoomIn) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = parameters.getZoom();
        // For example, zoom 0 with max 30: zooming in gives 1, zooming out stays at 0, and the
        // unchanged value is still written back.
        if (zoomIn && zoom < parameters.getMaxZoom()) {
            zoom++;
        } else if (!zoomIn && zoom > 0) {
            zoom--;
        }
        parameters.setZoom(zoom);
        mCamera.setParameters(parameters);
    }

    public void takePicture(Camera.PictureCallback pictureCallback) {
        if (mCamera != null) {
            // No shutter or raw callback is given, so only the JPEG data reaches pictureCallback.
            mCamera.takePicture(null, null, pictureCallback);
        }
    }

    public Camera getCamera() {
        return mCamera;
    }

    public boolean isFrontCamera() {
        return mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** Degrees the taken picture must be turned to stand upright on the current screen. */
    public int getRotationDegree() {
        if (isFrontCamera()) {
            // Example: a front camera with orientation 270 on a screen turned 90 gives (270 + 90)
            // % 360 = 0.
            return (mCameraInfo.orientation + getDisplayRotation()) % 360;
        }
        // Adding 360 keeps the result non-negative: a back camera at 90 on a screen turned 270
        // gives (90 - 270 + 360) % 360 = 180.
        return (mCameraInfo.orientation - getDisplayRotation() + 360) % 360;
    }

    private int getDisplayOrientation() {
        if (isFrontCamera()) {
            // The front preview is mirrored, so its turn runs the other way.
            return (360 - (mCameraInfo.orientation + getDisplayRotation()) % 360) % 360;
        }
        return (mCameraInfo.orientation - getDisplayRotation() + 360) % 360;
    }

    private int getDisplayRotation() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
