/*
 * Builds and checks file paths for downloads and storage. guessFileName picks a name from a
 * Content-Disposition header, then a path hint, then the URL, then a default, and always passes
 * the result through sanitizeFileName, which swaps characters rejected by isValidFileNameChar for
 * '_'. isInSafeDirectory canonicalizes a file and tests it against app and device roots via
 * isSameOrChild. Shared static state is the filename pattern compiled in the static block and a
 * lazily cached data path.
 */
package com.valmelor.base_api_plugin.files;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.valmelor.base_api_plugin.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilePathUtils {
    /**
     * matchFileName reads capture group 1 of this pattern, so the pattern must define at least one
     * group.
     */
    private static final Pattern fileNamePattern;
    /**
     * Filled on the first getDataPath call; concurrent first calls may each compute it, which
     * gives the same value.
     */
    private static String cachedDataPath;
    private static String cachedStoragePath;
    public static final String reservedName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FilePathUtils() {
    }

    // Replaces characters that are not allowed in file names with '_'
    public static String sanitizeFileName(String fileName) {
        // Empty or null input and two decoded special names skip sanitizing and return a decoded
        // fallback name.
        if (!TextUtils.isEmpty(fileName) && !StringDecoder.decode(new byte[]{88}, new byte[]{}).equals(fileName) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fileName)) {
            StringBuilder builder = new StringBuilder(fileName.length());

            for (int i = 0; i < fileName.length(); ++i) {
                char ch = fileName.charAt(i);
                if (isValidFileNameChar(ch)) {
                    builder.append(ch);
                } else {
                    // Rejected characters are replaced rather than removed, so "a:b?.txt" becomes
                    // "a_b_.txt" with the same length.
                    builder.append('_');
                }
            }

            return builder.toString();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static boolean isNameAvailable(File[] folders, String name) {
        // The reserved name is refused regardless of letter case, before any folder is checked.
        if (reservedName.equalsIgnoreCase(name)) {
            return false;
        } else {
            // A name is available only if no folder already holds an entry with it; an empty array
            // with a non-reserved name yields true.
            for (File folder : folders) {
                if ((new File(folder, name)).exists()) {
                    return false;
                }
            }

            return true;
        }
    }

    public static boolean isInSafeDirectory(Context context, File file) {
        try {
            // Canonicalizing resolves ".." and symbolic links first, so a path like
            // filesDir/../other is compared by its real location rather than its text.
            file = file.getCanonicalFile();
            // The app files dir, app cache dir, download cache dir and external storage root are
            // each canonicalized too, so both sides of the comparison use the same form.
            File[] safeDirectories = new File[]{context.getFilesDir().getCanonicalFile(), context.getCacheDir().getCanonicalFile(), Environment.getDownloadCacheDirectory().getCanonicalFile(), Environment.getExternalStorageDirectory().getCanonicalFile()};
            for (File safeDirectory : safeDirectories) {
                if (isSameOrChild(safeDirectory, file)) {
                    return true;
                }
            }

            return false;
        } catch (IOException e) {
            return false;
        }
    }

    public static String resolveStoragePath(String prefixed) {
        String path = StorageUtils.getExternalStoragePath();
        String lowerCased = prefixed.toLowerCase();
        // The prefix test is case-insensitive, but the text after the first six characters keeps
        // its original case; input without the prefix, or of six or fewer characters, maps to the
        // bare external storage path.
        return lowerCased.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && lowerCased.length() > 6 ? path + prefixed.substring(6) : path;
    }

    /**
     * Returns null when the pattern finds no match; the IllegalStateException catch also maps a
     * failed group read to null.
     */
    private static String matchFileName(String contentDisposition) {
        try {
            Matcher matcher = fileNamePattern.matcher(contentDisposition);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (IllegalStateException e) {
        }

        return null;
    }

    public static boolean isSafeFile(File file) {
        try {
            // Finds a class by decoded name, looks up its declared method taking a File, and
            // invokes it with a null receiver as a static call; each reflective failure is
            // rethrown as an unchecked RuntimeException.
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), File.class);
            return (Boolean) method.invoke(null, file);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isInAppCache(Context context, File file) {
        // A plain prefix test on absolute paths with no canonicalization; a null file returns
        // false.
        return file != null && file.getAbsolutePath().startsWith(context.getCacheDir().getAbsolutePath());
    }

    public static File getRootForPath(String filePath) {
        // The download cache root is tried before external storage; a path under neither throws
        // IllegalArgumentException with the path appended to a decoded message.
        File rootPath = Environment.getDownloadCacheDirectory();
        if (filePath.startsWith(rootPath.getPath())) {
            return rootPath;
        } else {
            rootPath = Environment.getExternalStorageDirectory();
            if (filePath.startsWith(rootPath.getPath())) {
                return rootPath;
            } else {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
            }
        }
    }

    private static boolean isSameOrChild(File parent, File child) {
        if (child == null) {
            return false;
        } else {
            String parentPath = parent.getAbsolutePath();
            String childPath = child.getAbsolutePath();
            if (parentPath.equals(childPath)) {
                return true;
            } else {
                // Equal paths count as contained; otherwise the parent gets a decoded terminator
                // appended unless it already ends with it, and the child must start with that
                // extended prefix.
                if (!parentPath.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    parentPath = parentPath + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                return childPath.startsWith(parentPath);
            }
        }
    }

    public static String guessFileName(String url, String contentDisposition, String pathHint, String defaultName) {
        String filename = null;
        if (contentDisposition != null) {
            // The header wins when it yields a name, and only the part after the last '/' is kept,
            // so "dir/report.pdf" becomes "report.pdf".
            filename = matchFileName(contentDisposition);
            if (filename != null) {
                // lastIndexOf returns -1 when there is no slash, so slashIdx becomes 0 and the
                // name is kept whole.
                int slashIdx = filename.lastIndexOf('/') + 1;
                if (slashIdx > 0) {
                    filename = filename.substring(slashIdx);
                }
            }
        }

        // The hint is used only when the header gave nothing, and is skipped if it ends with a
        // decoded suffix or contains a '?'.
        if (filename == null && pathHint != null) {
            String decodeUrl = Uri.decode(pathHint);
            if (decodeUrl != null && !decodeUrl.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && decodeUrl.indexOf('?') < 0) {
                int slashIdx = decodeUrl.lastIndexOf('/') + 1;
                if (slashIdx > 0) {
                    filename = decodeUrl.substring(slashIdx);
                } else {
                    // Unlike the URL branch, a slash-free hint is used as the whole name.
                    filename = decodeUrl;
                }
            }
        }

        if (filename == null) {
            String decodeUrl = Uri.decode(url);
            if (decodeUrl != null && !decodeUrl.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && decodeUrl.indexOf('?') < 0) {
                int slashIdx = decodeUrl.lastIndexOf('/') + 1;
                if (slashIdx > 0) {
                    // A URL with no slash yields no name here, which leaves the default to apply.
                    filename = decodeUrl.substring(slashIdx);
                }
            }
        }

        if (filename == null) {
            filename = defaultName;
        }

        // The default is sanitized too; a null default reaches sanitizeFileName, where
        // TextUtils.isEmpty treats it as empty and the decoded fallback is returned.
        return sanitizeFileName(filename);
    }

    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getDataPath() {
        if (TextUtils.isEmpty(cachedDataPath)) {
            // Appends a decoded suffix to the data directory path; an empty cached value also
            // makes this run again.
            cachedDataPath = Environment.getDataDirectory().getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return cachedDataPath;
    }

    public static String getDataDirectoryPath() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    public static String getExternalStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    private static boolean isValidFileNameChar(char c) {
        // Control characters 0 to 31 are rejected, and so are DEL (127) and the nine punctuation
        // marks listed below.
        if (c <= 31) {
            return false;
        } else {
            switch (c) {
                case '"':
                case '*':
                case '/':
                case ':':
                case '<':
                case '>':
                case '?':
                case '\\':
                case '|':
                case 127:
                    return false;
                default:
                    return true;
            }
        }
    }

    public static long getUnknownSize() {
        return 0L;
    }

    static {
        // Compiled when the class loads, so matchFileName can use it from any static call.
        fileNamePattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
