/*
 * Turns a camera picture upright and writes it as JPEG to the public Pictures folder. The last
 * written path is kept in a static field, so a later screen can decode that file again without
 * being passed the path.
 */
package com.ralterix.bc.largeread.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Turning, saving and reloading camera pictures. */
public class BitmapUtil {
    /**
     * Set only after a successful save, so getLastSavedBitmap returns null until one has
     * succeeded.
     */
    private static String lastSavedPath;

    /** Turns the picture by degree; a front-camera picture is also mirrored left-right. */
    public static Bitmap rotateBitmap(Bitmap source, int degree, boolean isFrontCamera, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        if (isFrontCamera) {
            matrix.postScale(-1, 1);
        }
        // A 4000×3000 picture turned by 90 becomes 3000×4000, because createBitmap sizes the
        // result to the turned bounds.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The identity check keeps the returned bitmap usable when createBitmap hands back source
        // itself.
        if (recycle && rotated != source) {
            source.recycle();
        }
        return rotated;
    }

    /** Saves as JPEG in the public Pictures folder; returns the file path, or null on failure. */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100 trades some file size for detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        lastSavedPath = file.getAbsolutePath();
        return lastSavedPath;
    }

    public static Bitmap getLastSavedBitmap() {
        return lastSavedPath == null ? null : BitmapFactory.decodeFile(lastSavedPath);
    }
}
