/*
 * Drives the back flash through one shared static Camera. turnOn opens it if needed and sets torch
 * mode; turnOff switches it off and releases it. The SOS blinker posts one self-rescheduling
 * Runnable on the main looper that alternates these calls, so every off step releases the camera
 * and every on step opens it again.
 */
package com.ralterix.bc.largeread.utils;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Torch on/off and an SOS blinker on the back camera's flash. Static: no caller passes a Context,
 * so the legacy Camera torch mode is used.
 */
public class FlashHelper {

    /**
     * SOS in Morse units, alternating on and off starting with on: S (. . .), letter gap,
     * O (- - -), letter gap, S (. . .), then the gap before the next round.
     */
    private static final int[] SOS_UNITS = {1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1, 7};

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Camera camera;
    private static Runnable sosStep;

    public static void turnOn() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                // In use elsewhere or camera permission not granted: no torch
                return;
            }
            // No back camera
            if (camera == null) {
                return;
            }
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
    }

    /** Switches the torch off and releases the camera so other screens can open it. */
    public static void turnOff() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * Blinks SOS over and over until {@link #stopSos()}.
     *
     * @param speed Morse units per second: one dot lasts 1000 / speed ms
     */
    public static void startSos(int speed) {
        stopSos();
        // Integer division: speed 5 gives 200 ms per unit, so a dash lasts 600 ms and the round
        // ends with a 1400 ms gap. A speed of 0 throws ArithmeticException.
        final int unitMs = 1000 / speed;
        sosStep = new Runnable() {
            private int index = 0;

            @Override
            public void run() {
                // Even indexes are on and odd ones off; the table has an even length, so this
                // parity still holds after the index wraps to 0.
                if (index % 2 == 0) {
                    turnOn();
                } else {
                    turnOff();
                }
                handler.postDelayed(this, (long) SOS_UNITS[index] * unitMs);
                index = (index + 1) % SOS_UNITS.length;
            }
        };
        // The first step runs at once on the caller's thread; later steps run on the main thread
        // through handler.
        sosStep.run();
    }

    public static void stopSos() {
        if (sosStep != null) {
            handler.removeCallbacks(sosStep);
            sosStep = null;
        }
        // Runs even when no blinker was active, so it also switches off a torch started by turnOn.
        turnOff();
    }
}
