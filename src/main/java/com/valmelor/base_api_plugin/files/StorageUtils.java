/*
 * Reports storage paths and sizes for the device's external storage and the app's internal cache.
 * Size queries use StatFs or FileUtils.getAvailableSpace and pick external or internal storage
 * according to isExternalStorageMounted. Several helpers call framework methods by reflection with
 * decoded names, and each falls back to a default value when the call fails. All fields are final
 * constants, and the private constructor throws, so the class is only used through its static
 * methods.
 */
package com.valmelor.base_api_plugin.files;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.valmelor.base_api_plugin.StringDecoder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

public class StorageUtils {
    private static final boolean debug = false;
    private static final String defaultPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String envName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String emulatedPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private StorageUtils() {
        // Throwing here also stops instantiation through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getCacheSize(Context context) {
        // Mounted external storage takes priority; otherwise the free space beside the app cache
        // directory is reported.
        return isExternalStorageMounted() ? getExternalCacheSize() : getInternalCacheSize(context);
    }

    // Asks the service object first, then falls back to the storage volume with the given argument
    private static String reflectGetString(Object storageVol, Object service, String sys) {
        String res;
        try {
            // Any exception from the service call switches to the storage volume method with sys
            // as its argument; if that fails too, the stack trace is printed and a decoded default
            // string is returned.
            res = (String) service.getClass().getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(service);
        } catch (Exception e) {
            try {
                res = (String) storageVol.getClass().getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class).invoke(storageVol, sys);
            } catch (Exception e1) {
                e1.printStackTrace();
                res = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        return res;
    }

    private static boolean isExternalStorageRemovable() {
        // Stays true when the reflective call fails, so storage of unknown kind counts as
        // removable.
        boolean res = true;

        try {
            res = (Boolean) Environment.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }

        return res;
    }

    public static long getAvailableBytes(String path) {
        // Paths under the external storage root are measured there; any other path is measured on
        // the data partition.
        String availablePath = path.startsWith(FilePathUtils.getExternalStorageRoot()) ? FilePathUtils.getExternalStorageRoot() : Environment.getDataDirectory().getAbsolutePath();
        StatFs fileStats = new StatFs(availablePath);
        // four blocks are kept in reserve
        return (fileStats.getAvailableBlocks() - 4L) * fileStats.getBlockSize();
    }

    private static boolean isExternalStorageEmulated() {
        // Stays false when the reflective call fails.
        boolean res = false;

        try {
            res = (Boolean) Environment.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }

        return res;
    }

    private static int getReflectedStorageId() {
        try {
            // Returns 0 when the class or method cannot be found or the call fails in any way.
            return (Integer) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isExternalStorageMounted() {
        boolean res = false;

        try {
            String state = Environment.getExternalStorageState();
            // The state is compared with a decoded string; any exception is logged and storage
            // counts as not mounted.
            res = state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public static long getTotalSpace(String path) {
        // -1 marks an empty path or a StatFs failure.
        long totalSpace = -1L;
        if (TextUtils.isEmpty(path)) {
            return totalSpace;
        } else {
            try {
                StatFs stats = new StatFs(path);
                long blockSize = stats.getBlockSize();
                // blockSize is a long, so the product is computed in 64 bits: 1000 blocks of 4096
                // bytes give 4,096,000.
                totalSpace = blockSize * stats.getBlockCount();
            } catch (Exception e) {
            }

            return totalSpace;
        }
    }

    public static long getExternalCacheSize() {
        return isExternalStorageMounted() ? FileUtils.getAvailableSpace(new File(FilePathUtils.getExternalStorageRoot())) : 0L;
    }

    public static long getInternalCacheSize(Context context) {
        File cacheFile = context.getCacheDir();
        // Returns a fixed 1024 when FileUtils reports that the cache directory's parent does not
        // exist.
        return !FileUtils.fileExists(cacheFile.getParent()) ? 1024L : FileUtils.getAvailableSpace(new File(cacheFile.getParent()));
    }

    public static long getTotalCacheSpace(Context context) {
        // Adds the external total (0 when unmounted) to the total for the cache directory's
        // parent; an unreadable path contributes -1 from getTotalSpace.
        return (isExternalStorageMounted() ? getTotalSpace(FilePathUtils.getExternalStorageRoot()) : 0L) + getTotalSpace(context.getCacheDir().getParent());
    }

    public static File getStorageDirectory() {
        try {
            // Invoked as a static call with the reflected storage id; a File result is returned
            // as-is, a String is wrapped, and any other result falls through to the external
            // storage directory.
            Object path = Environment.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE).invoke(Environment.class, getReflectedStorageId());
            if (path instanceof File) {
                return (File) path;
            }

            if (path instanceof String) {
                return new File((String) path);
            }
        } catch (Throwable t) {
            // If the reflective call throws, the environment-variable lookup is tried with a newly
            // fetched id before the default.
            try {
                File ret = getStorageDirFromEnv(getReflectedStorageId());
                if (ret != null) {
                    return ret;
                }
            } catch (Throwable ignored) {
            }
        }

        return Environment.getExternalStorageDirectory();
    }

    private static File getStorageDirFromEnv(int id) {
        String path = System.getenv(emulatedPath);
        File file = new File(path, String.valueOf(id));
        // The directory named by the id is returned only when the environment variable is set and
        // that directory exists; otherwise null lets the caller use its default.
        return TextUtils.isEmpty(path) ? null : (file.exists() ? file : null);
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static long getExternalAvailableMegabytes() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long blocks = statFs.getAvailableBlocks();
        long availableBytes = blocks * blockSize;
        // Two integer divisions by 1024 truncate, so 1,572,864 available bytes report as 1
        // megabyte.
        return availableBytes / 1024L / 1024L;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    public static class StorageVolumeInfo {
        public String volumePath;
        public String label;
        public boolean removable;
        public boolean emulated;
        public String state;

        public StorageVolumeInfo() {
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof StorageVolumeInfo) {
                StorageVolumeInfo info = (StorageVolumeInfo) obj;
                // Equality depends only on volumePath, so two infos with the same path but
                // different labels or states are equal.
                return TextUtils.equals(this.volumePath, info.volumePath);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.volumePath == null ? super.hashCode() : this.volumePath.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.volumePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.removable + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.emulated + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state;
        }
    }
}
