/*
 * Shows the camera preview on this surface and ties the camera's life to the surface's. The
 * constructor makes one CameraProxy. The SurfaceHolder callback opens it and starts the preview
 * each time the surface is created, and releases it when the surface is destroyed. Leaving the
 * screen and coming back therefore opens the camera again. getCameraProxy hands callers that same
 * proxy.
 */
package com.ralterix.bc.largeread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ralterix.bc.largeread.camera.CameraProxy;

/** Camera preview surface: opens the camera when the surface is made and releases it when it goes. */
public class CameraSurfaceView extends SurfaceView {
    private final CameraProxy mCameraProxy;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraProxy = new CameraProxy(context);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mCameraProxy.openCamera();
                mCameraProxy.startPreview(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mCameraProxy.releaseCamera();
            }
        });
    }

    public CameraProxy getCameraProxy() {
        return mCameraProxy;
    }
}
