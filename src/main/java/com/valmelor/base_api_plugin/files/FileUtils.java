/*
 * Static file and storage helpers for Android: they create directories and files, read and write
 * bytes or text, and copy, move, delete and size single files or whole trees. They also read app
 * assets and map content Uris to file system paths. The methods lean on one another: the write
 * helpers create missing files through createFile and mkdirsForFile, the space queries go through
 * getAvailableSpace and findExistingDirectory, recursive deletion runs through deleteFilesMatching
 * and deleteFile, and getPathFromUri resolves rows through queryDataColumn. Most failures are
 * caught inside and reported as false, null, 0 or an empty string, while copyDirectory signals low
 * space or a failed copy with RuntimeException. Separators, authorities, schemes, modes and
 * messages come from StringDecoder.decode calls instead of plain literals.
 */
package com.valmelor.base_api_plugin.files;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valmelor.base_api_plugin.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;

/**
 * Holds only static helpers and the two constants below, so no instance state is shared between
 * calls.
 */
public class FileUtils {
    /**
     * Chunk size shared by the buffered streams and the byte or char arrays in copyFile,
     * readFileBytes, readText, writeBytesAppend, writeTextToFile and copyAssetToFile.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Decoded once when the class is loaded.
     */
    private static final String DECODED_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Predicate that deleteFilesMatching applies to each plain file; passing null instead of a
     * matcher deletes every file.
     */
    public interface FileMatcher {
        boolean matches(File file);
    }

   

    /**
     * Only existence is checked, so an existing regular file at dirPath also returns true;
     * otherwise the result of mkdirs, which also creates missing parents, is returned.
     */
    public static boolean ensureDirectory(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }


    /**
     * Takes the text after the last '.' in the whole path: "a/b.tar.gz" gives "gz", "name." gives
     * "", and "dir.v2/file" gives "v2/file" because the dot may sit in a folder name.
     */
    public static String getFileExtension(String path) {
        if (!TextUtils.isEmpty(path)) {
            int index = path.lastIndexOf('.');
            if (index >= 0) {
                return path.substring(index +1);
            }
        }
        return "";
    }


    /**
     * Same check as fileExists: false for a null or empty path, otherwise File.exists.
     */
    public static boolean pathExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }


    /**
     * Builds the target by cutting sourcePath at the last decoded marker and appending suffix, or
     * by appending suffix to the whole path when the marker is absent or at index 0. The result of
     * renameTo is not checked, so the returned path is the requested target whether or not the
     * rename happened. A null, empty or missing source is returned unchanged.
     */
    public static String renameToSuffix(String sourcePath, String suffix) {
        if (TextUtils.isEmpty(sourcePath)) {
            return sourcePath;
        }
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            return sourcePath;
        }
        int index = sourcePath.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
        String targetPath = index > 0 ? sourcePath.substring(0, index) + suffix : sourcePath + suffix;
        File targetFile = new File(targetPath);
        sourceFile.renameTo(targetFile);
        return targetPath;
    }


    /**
     * Compares the external storage state with a decoded state name, so only that exact state
     * counts as mounted.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    /**
     * Used by getPathFromUri to pick the branch that builds a path from the external storage
     * directory.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
    }


    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }


    /**
     * The new name comes first and the old file second; returns false without touching anything
     * when the old file is missing.
     */
    public static boolean renameFile(String newName, String oldFile) {
        File file = new File(oldFile);
        File newFile = new File(newName);
        if (!file.exists()) {
            return false;
        }
        return file.renameTo(newFile);
    }


    /**
     * Overwrites any existing content, because append is passed as false.
     */
    public static boolean writeBytes(File file, byte[] content) {
        return writeBytesAppend(file, content, false);
    }


    /**
     * Copies sourcePath to targetPath, and when the target already exists it picks a free numbered
     * name instead of overwriting. It returns the File actually written, or null when either path
     * is empty, an exception occurs or the source does not exist.
     */
    public static File copyFileAutoRename(String sourcePath, String targetPath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return null;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fout = null;
        File ofile = new File(sourcePath);
        File nfile = new File(targetPath);
        try {
            
            // Splits off the extension at the last decoded marker, which counts only past index 0,
            // then tries base + marker + n + marker + extension for n = 1, 2, ... until no file
            // has that name.
            if (nfile.exists()) {
                String extension = "";
                int index = targetPath.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (index > 0) {
                    String baseName = targetPath.substring(0, index);
                    extension = targetPath.substring(index, targetPath.length());
                    targetPath = baseName;
                }
                int fid = 0;
                do {
                    nfile = new File(targetPath
                            + StringDecoder.decode(new byte[]{},new byte[]{}) + (++fid) + StringDecoder.decode(new byte[]{},new byte[]{}) + extension);
                } while (nfile.exists());
                if (!nfile.getParentFile().exists()) {
                    nfile.getParentFile().mkdirs();
                }
            }
            // Creates the parent folder so the FileOutputStream below can open the target.
            synchronized (nfile) {
                if (!nfile.getParentFile().exists()) {
                    nfile.getParentFile().mkdirs();
                }
            }
            // A missing source skips the copy, and the final check then returns null.
            if (ofile.exists()) {
                fileInputStream = new FileInputStream(sourcePath);
                fout = new FileOutputStream(nfile);
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = fileInputStream.read(buffer)) != -1) {
                    fout.write(buffer, 0, byteCount);
                }
                fileInputStream.close();
                // Gives the copy the source's modification time.
                nfile.setLastModified(ofile.lastModified());
            }
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fout != null) {
                    fout.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ofile.exists() ? nfile : null;
    }


    /**
     * Returns true when the file already exists and its parent check passes; otherwise it creates
     * the file after the parents. An IOException from createNewFile turns into false.
     */
    public static boolean createFile(File file) {
        boolean result = mkdirsForFile(file);
        if (result && !file.exists()) {
            try {
                result = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }


    /**
     * Truncates or creates the file at path and writes the string encoded with the platform
     * default charset; errors are only printed.
     */
    public static void writeString(String path, String string) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(string.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Joins the lines with no separator, so "a\nb" becomes "ab". An IOException ends reading and
     * returns what was collected so far. Closing the reader also closes the passed stream.
     */
    private static String readLinesToString(InputStream in) {
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
            }
        }
        return content.toString();
    }


    /**
     * Free bytes on the partition that holds the Android data directory, computed by
     * getAvailableSpace.
     */
    public static long getDataAvailableSpace() {
        return getAvailableSpace(Environment.getDataDirectory());
    }


    /**
     * Returns up to end - start bytes starting at offset start, read one byte at a time through a
     * RandomAccessFile opened with a decoded mode. For a 10-byte file, start 2 and end 5 yield
     * bytes 2, 3 and 4. Invalid ranges, a missing file or an IOException give null.
     */
    public static byte[] readFileRange(File file, long start, long end) {
        RandomAccessFile randomAccessFile = null;
        ByteArrayOutputStream out = null;
        byte[] data = null;
        // Requires 0 <= start < file length and end > start; reading also stops at end of file, so
        // an end past the length yields a shorter array.
        if (file.exists() && start >= 0 && end > start && start < file.length()) {
            try {
                randomAccessFile = new RandomAccessFile(file, StringDecoder.decode(new byte[]{},new byte[]{}));
                randomAccessFile.seek(start);

                out = new ByteArrayOutputStream();
                int nextByte = -1;
                long count = 0;
                while ((nextByte = randomAccessFile.read()) != -1 && count < end - start) {
                    out.write(nextByte);
                    ++count;
                }
                out.flush();
                data = out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }


    /**
     * Cuts from the last '.' onward: "a.b.c" becomes "a.b" and ".hidden" becomes "". A null, empty
     * or dot-free name comes back unchanged.
     */
    public static String trimExtension(String fullFileName) {
        if (fullFileName != null && fullFileName.length() > 0) {
            int extensionPos = fullFileName.lastIndexOf('.');
            int length = fullFileName.length();
            if (extensionPos > -1 && extensionPos < length) {
                fullFileName = fullFileName.substring(0, extensionPos);
            }
        }
        return fullFileName;
    }


    /**
     * Resolves a Uri to a file path, or returns null when nothing matches. On KitKat and later,
     * document Uris are dispatched by authority to one of three branches: external storage,
     * downloads or media. Any other Uri is handled by its scheme. One decoded scheme is answered
     * either by the Uri's last path segment, when isGooglePhotosUri matches, or by a data column
     * query. The other decoded scheme returns uri.getPath().
     */
    public static String getPathFromUri(Activity activity, Uri uri) {
        String filePath = null;
        if (activity != null && uri != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && DocumentsContract.isDocumentUri(activity, uri)) {

                if (isExternalStorageDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    // The document id is split on a decoded separator: split[0] is the type
                    // checked below and split[1] is the relative part appended to the external
                    // storage directory.
                    String[] split = docId.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                    String type = split[0];

                    if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(type)) {
                        filePath = Environment.getExternalStorageDirectory()
                                + StringDecoder.decode(new byte[]{},new byte[]{}) + split[1];
                    }
                }

                else if (isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // The document id must parse as a long because it is appended to a decoded
                    // base Uri; a non-numeric id makes Long.valueOf throw NumberFormatException
                    // out of this method.
                    Uri contentUri = ContentUris.withAppendedId(Uri
                            .parse(StringDecoder.decode(new byte[]{},new byte[]{})), Long.valueOf(id));
                    filePath = queryDataColumn(activity, contentUri, null, null);
                }

                else if (isMediaDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    String[] split = docId.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                    String type = split[0];

                    // Stays null when the type matches none of the three decoded media types, and
                    // queryDataColumn then returns null through its catch-all.
                    Uri contentUri = null;
                    if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    String selection = StringDecoder.decode(new byte[]{},new byte[]{});
                    // The second part of the document id is the only argument bound into the
                    // decoded selection.
                    String[] selectionArgs = new String[]{split[1]};

                    filePath = queryDataColumn(activity, contentUri, selection,
                            selectionArgs);
                }
            } else {

                if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                    if (isGooglePhotosUri(uri)) {
                        filePath = uri.getLastPathSegment();
                    } else {
                        filePath = queryDataColumn(activity, uri, null, null);
                    }
                }

                else if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                    filePath = uri.getPath();
                }
            }
        }
        return filePath;
    }


    /**
     * A null argument is a no-op and an IOException from close is dropped without printing, unlike
     * closeQuietly.
     */
    private static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException t) {
        }
    }


    /**
     * Free bytes for the directory returned by FilePathUtils.getCacheDirPath, measured on the
     * nearest existing ancestor.
     */
    public static long getCacheAvailableSpace(Context context) {
        return getAvailableSpace(new File(FilePathUtils.getCacheDirPath(context)));
    }


    /**
     * Returns false for a null file and for a file with no parent, such as a bare relative name
     * like "a.txt"; otherwise it returns true if the parent exists or ensureDirectory creates it.
     */
    private static boolean ensureParentDirectory(File file) {
        File parent;
        if (file != null && (parent = file.getParentFile()) != null) {
            if (parent.exists()) {
                return true;
            }
            return ensureDirectory(parent.getPath());
        }
        return false;
    }


    /**
     * Returns true early for an existing file; otherwise it needs the parent directory first, and
     * any exception from createNewFile becomes false.
     */
    private static boolean createFileWithParents(File file) {
        if (file != null) {
            if (file.exists()) {
                return true;
            }
            if (!ensureParentDirectory(file)) {
                return false;
            }
            try {
                return file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * Runs a ContentResolver query and reads the column named by the decoded value from the first
     * row only. No row, a missing column or any exception gives null, and the cursor is closed in
     * every case.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection,
                                          String[] selectionArgs) {
        Cursor cursor = null;
        String column = StringDecoder.decode(new byte[]{},new byte[]{});
        String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * Overwrites the file, because writeTextToFile is called with append false.
     */
    public static boolean writeText(File file, String text) {
        return writeTextToFile(file, text, false);
    }

   
    /**
     * Passes no matcher, so every file and subfolder is removed and then the directory itself.
     */
    public static boolean deleteRecursively(String path) {
        return deleteFilesMatching(path, null);
    }
   

    /**
     * Returns 0 for an empty path, a missing path or a directory, so only regular files report a
     * time.
     */
    public static long getLastModified(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return file.lastModified();
        }
        return 0;
    }


    /**
     * Walks the directory tree and deletes each plain file that the matcher accepts, or every
     * plain file when the matcher is null. The first failed file delete stops the walk and returns
     * false. The last step deletes the directory itself. A null path throws NullPointerException
     * at endsWith, and a non-directory path returns false.
     */
    public static boolean deleteFilesMatching(String path, FileMatcher matcher) {
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        if (dirFile.exists() && dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            if (files == null) {
                return false;
            } else {
                boolean flag = true;
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        if (matcher == null || matcher.matches(files[i])) {
                            flag = deleteFile(files[i].getAbsolutePath());
                            // Remaining entries are left untouched once one delete fails.
                            if (!flag)
                                break;
                        }
                    } else {
                        // With a matcher, a subfolder that keeps unmatched files stays and the rest goes on.
                        flag = deleteFilesMatching(files[i].getAbsolutePath(), matcher) || matcher != null;
                        if (!flag) {
                            break;
                        }
                    }
                }
                if (!flag) {
                    return false;
                }
                // File.delete removes only an empty directory, so with a matcher that left files
                // in place this returns false even though every matched file was deleted.
                return dirFile.delete();
            }
        }
        return false;
    }

    
    /**
     * Asset lines are joined without separators by readLinesToString; a missing asset or any
     * exception returns "".
     */
    public static String readAssetLines(Context context, String fileName) {
        AssetManager am = context.getAssets();
        String result = "";
        try {
            result = readLinesToString(am.open(fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

  
    /**
     * Does nothing and returns true when the file already exists or its parent exists; otherwise
     * it returns the result of parent.mkdirs(). A missing file with no parent (a bare relative
     * name) throws NullPointerException at parent.exists().
     */
    public static boolean mkdirsForFile(File file) {
        boolean result = true;
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (!parent.exists()) {
                result = parent.mkdirs();
            }
        }
        return result;
    }

    
    private static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
    }

    
    /**
     * A null argument is ignored; an IOException from flush is printed, not rethrown.
     */
    public static void flushQuietly(Flushable flushable) {
        if (flushable != null) {
            try {
                flushable.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    
    /**
     * Returns the int from FileInputStream.available(), so the value never exceeds
     * Integer.MAX_VALUE. A missing file gives 0, and a failure to open the stream is thrown to the
     * caller.
     */
    public static long getAvailableBytes(File f) throws Exception {
        if (!f.exists()) {
            return 0;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            return in.available();
        }

    }


    /**
     * Copies sfile to tfile in BUFFER_SIZE chunks but refuses to overwrite, returning false when
     * tfile exists. The parent folder is taken from the canonical path; if getCanonicalPath fails,
     * dpath stays "" and the separator check returns false. Success means both files end with
     * equal lengths after the flush.
     */
    public static boolean copyFile(File sfile, File tfile) {
        String dpath = "";
        try {
            dpath = tfile.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (tfile.exists()) {
            return false;
        } else {
            // The canonical parent is everything before the last separator: "/data/x/a.bin" needs
            // "/data/x".
            if (dpath.lastIndexOf(File.separator) >= 0) {
                if (!ensureDirectory(dpath.substring(0, dpath.lastIndexOf(File.separator)))) {
                    return false;
                }
            } else {
                return false;
            }
        }
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(sfile), BUFFER_SIZE);
            out = new BufferedOutputStream(new FileOutputStream(tfile), BUFFER_SIZE);
            int len = -1;
            byte[] data = new byte[BUFFER_SIZE];
            while ((len = in.read(data, 0, BUFFER_SIZE)) != -1) {
                out.write(data, 0, len);
            }
            out.flush();
            return sfile.length() == tfile.length();
        } catch (IOException e) {
            e.printStackTrace();

            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    
    /**
     * Reads the whole file through a buffered copy into memory; a missing file or an IOException
     * gives null. An empty file gives a zero-length array.
     */
    public static byte[] readFileBytes(File file) {
        byte[] ret = null;
        BufferedInputStream in = null;
        ByteArrayOutputStream out = null;
        BufferedOutputStream outbuf = null;
        if (file.exists()) {
            try {
                in = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
                out = new ByteArrayOutputStream();
                outbuf = new BufferedOutputStream(out, BUFFER_SIZE);
                int len = -1;
                byte[] data = new byte[BUFFER_SIZE];

                while ((len = in.read(data, 0, BUFFER_SIZE)) != -1) {
                    outbuf.write(data, 0, len);
                }
                outbuf.flush();
                ret = out.toByteArray();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outbuf != null) {
                        outbuf.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    
    /**
     * Measures free space with StatFs on the nearest existing ancestor of path, then subtracts
     * four blocks before converting blocks to bytes. With a 4096-byte block size and 100 available
     * blocks, the result is 96 * 4096 = 393216. A null path or an IllegalArgumentException from
     * StatFs gives 0.
     */
    public static long getAvailableSpace(File path) {
        if (path == null) {
            return 0;
        }
        File directory = findExistingDirectory(path);
        if (directory.exists()) {
            try {
                StatFs stats = new StatFs(directory.getPath());
                long availableBlocks = stats.getAvailableBlocks();
                final long reservedBlocks = 4; // get rid of reserved blocks
                availableBlocks -= reservedBlocks;
                return stats.getBlockSize() * availableBlocks;
            } catch (IllegalArgumentException e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    
    /**
     * Unlike trimExtension, a null or empty name gives "" rather than itself; "a.b.c" gives "a.b"
     * and a dot-free name is returned whole.
     */
    public static String getNameWithoutExtension(String name) {
        String baseName = "";
        if (!TextUtils.isEmpty(name)) {
            int dotpos = name.lastIndexOf('.');
            if (dotpos >= 0) {
                baseName = name.substring(0, dotpos);
            } else {
                baseName = name;
            }
        }
        return baseName;
    }

    

    /**
     * Reads the whole file into a String, using the platform default charset when encode is null
     * and the named charset otherwise. An unknown charset name raises
     * UnsupportedEncodingException, which as an IOException is caught, so it returns null, the
     * same as for a missing file.
     */
    public static String readText(File file, String encode) {
        String ret = null;
        StringWriter writer = null;
        BufferedWriter bufwriter = null;
        InputStreamReader reader = null;
        BufferedReader bufreader = null;
        if (file.exists()) {
            try {
                writer = new StringWriter();
                if (encode == null) {
                    reader = new InputStreamReader(new FileInputStream(file));
                } else {
                    reader = new InputStreamReader(new FileInputStream(file), encode);
                }
                bufreader = new BufferedReader(reader);
                bufwriter = new BufferedWriter(writer);

                int len = -1;
                char[] data = new char[BUFFER_SIZE];

                while ((len = bufreader.read(data, 0, BUFFER_SIZE)) != -1) {
                    bufwriter.write(data, 0, len);
                }
                bufwriter.flush();
                ret = writer.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bufwriter != null) {
                        bufwriter.close();
                    }
                    if (bufreader != null) {
                        bufreader.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }


    /**
     * Moves only regular files, creating the new parent folder first; the result of renameTo is
     * the result, so a move across file systems can come back false.
     */
    public static boolean moveFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        if (oldFile.exists() && oldFile.isFile()) {
            File newFile = new File(newPath);
            if (!newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }
            return oldFile.renameTo(newFile);
        } else {
            return false;
        }
    }


    private static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
    }


    /**
     * Writes content[0..limit) at byte offset position through a RandomAccessFile opened with a
     * decoded mode, overwriting in place and growing the file if needed. Position 10 with limit 4
     * fills bytes 10 to 13. When the file is still missing, the content is null or the position is
     * negative, the result is whether this call created the file, so a freshly created file
     * reports true without any write.
     */
    public static boolean writeBytesAt(File file, byte[] content, long position, int limit) {
        boolean isCreateFile = false;
        if (!file.exists()) {
            try {
                isCreateFile = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (!file.exists() || content == null || position < 0) {
            return isCreateFile;
        }
        RandomAccessFile random = null;
        try {
            random = new RandomAccessFile(file, StringDecoder.decode(new byte[]{},new byte[]{}));
            random.seek(position);
            random.write(content, 0, limit);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (random != null) {
                try {
                    random.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isCreateFile;
    }


    /**
     * Recursively copies the tree under sfile into tfile, creating tfile if needed. Target files
     * that already exist and source files that cannot be read are skipped. Before each entry
     * StatFs checks the target's free space, and too little space throws RuntimeException with a
     * decoded message. A StatFs IllegalArgumentException is printed and the copy goes on.
     */
    public static void copyDirectory(File sfile, File tfile) {
        if (!tfile.exists()) {
            tfile.mkdirs();
        }
        File[] paths = sfile.listFiles();
        if (paths == null || paths.length <= 0) {
            return;
        }
        for (File f : paths) {
            if (f.isDirectory()) {
                try {
                    StatFs dataStats = new StatFs(tfile.getPath());
                    long availableBlocks = dataStats.getAvailableBlocks();
                    // A subfolder needs more than 1024 free bytes: one free 4096-byte block
                    // passes, while one 512-byte block throws.
                    if (1024 >= dataStats.getBlockSize() * availableBlocks) {
                        throw new RuntimeException(
                                StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                copyDirectory(f, new File(tfile, f.getName()));
            } else {

                File outFile = new File(tfile, f.getName());
                try {
                    StatFs dataStats = new StatFs(tfile.getPath());
                    long availableBlocks = dataStats.getAvailableBlocks();
                    // A file needs room for its length plus 1024 bytes: a 10000-byte file requires
                    // more than 11024 free bytes.
                    if ((1024 + f.length()) >= (dataStats.getBlockSize() * availableBlocks)) {
                        throw new RuntimeException(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                }
                if (!outFile.exists()) {
                    if (f.canRead()) {
                        // A false from copyFile, including a length mismatch, aborts the whole
                        // directory copy with a RuntimeException; files already copied stay in
                        // place.
                        if (!copyFile(f, outFile)) {
                            throw new RuntimeException(StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            }
        }
    }


    /**
     * Writes content to the file, appending or truncating as the flag says, and counts the bytes
     * passed through. It reports success only when that count equals content.length. If the file
     * could not be created, nothing is written and only zero-length content returns true. An empty
     * array on an existing file truncates it (without append) and returns true.
     */
    public static boolean writeBytesAppend(File file, byte[] content, boolean append) {
        ByteArrayInputStream byteArrayInputStream = null;
        int totalByteLen = 0;
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        boolean isWriteSuccess = false;
        try {
            if (!file.exists()) {
                createFile(file);
            }
            if (file.exists()) {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, append), BUFFER_SIZE);
                byteArrayInputStream = new ByteArrayInputStream(content);
                bufferedInputStream = new BufferedInputStream(byteArrayInputStream, BUFFER_SIZE);
                int len = -1;
                byte[] data = new byte[BUFFER_SIZE];
                while ((len = bufferedInputStream.read(data, 0, BUFFER_SIZE)) != -1) {
                    bufferedOutputStream.write(data, 0, len);
                    totalByteLen = totalByteLen + len;
                }
                bufferedOutputStream.flush();
            }
            if (content.length == totalByteLen) {
                isWriteSuccess = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        return isWriteSuccess;
    }

    /**
     * Cuts the name at the last decoded marker if it sits past index 0, then keeps only the text
     * after the last occurrence of a second decoded marker within that remainder, again only when
     * found past index 0. A name where neither is found comes back unchanged.
     */
    public static String getBaseName(String fileName) {
        String baseName = fileName;
        int pos = baseName.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (pos > 0) {
            baseName = baseName.substring(0, pos);
            pos = baseName.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (pos > 0) {
                baseName = baseName.substring(pos + 1);
            }
        }
        return baseName;
    }

   
    /**
     * Climbs parent by parent until it reaches an existing directory: for "/a/b/c.txt" with only
     * "/a" present, it returns "/a". It returns null when no ancestor exists, as with a relative
     * path whose first segment is missing.
     */
    public static File findExistingDirectory(File path) {
        while (path != null) {
            if (path.isDirectory() && path.exists()) {
                break;
            }
            path = path.getParentFile();

        }
        return path;
    }

   
    /**
     * Returns the first free path of the form dir + joiner + name + ext, trying numbered variants
     * with i from 1 up to 999999999, and returns null if all are taken. When ext is null, name and
     * ext are split at the last decoded marker; if the marker is missing, substring throws, the
     * exception is printed and ext becomes "".
     */
    public static String generateUniqueFileName(String dir, String fileName, String ext) {
        String parsedExt = null;
        String parsedBaseName = null;
        if (ext == null) {
            try {
                parsedExt = fileName.substring(fileName.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{})), fileName.length());
                parsedBaseName = fileName.substring(0, fileName.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{})));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A caller-supplied ext is kept and fileName used whole; a split from fileName is used
        // only when it gave a non-empty extension.
        if (!TextUtils.isEmpty(parsedExt)) {
            ext = parsedExt;
            fileName = parsedBaseName;
        } else if (ext == null) {
            ext = "";
        }

        String candidatePath = dir + StringDecoder.decode(new byte[]{},new byte[]{}) + fileName + ext;
        if (!(new File(candidatePath)).exists()) {
            return candidatePath;
        }
        for (int i = 1; i < 1000000000; i++) {
            candidatePath = dir + StringDecoder.decode(new byte[]{},new byte[]{}) + fileName
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + i + StringDecoder.decode(new byte[]{},new byte[]{}) + ext;
            if (!new File(candidatePath).exists()) {
                return candidatePath;
            }
        }
        return null;
    }

    /**
     * Returns 0 when the storage state is not the mounted state that isExternalStorageMounted
     * checks for.
     */
    public static long getExternalAvailableSpace() {
        if (isExternalStorageMounted()) {
            return getAvailableSpace(new File(getExternalStoragePath()));
        }
        return 0;
    }


    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }


    /**
     * Deletes only regular files; a directory, missing path or empty name gives false.
     */
    public static boolean deleteFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File file = new File(fileName);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }


    /**
     * Relies on File.length, which is 0 for a missing file, so absence and emptiness look the
     * same.
     */
    public static long getFileLength(String path) {
        if (null == path) {
            return 0;
        }
        return new File(path).length();
    }

    /**
     * Strictly greater: exactly spaceNeeded free bytes is not enough.
     */
    public static boolean hasEnoughSpace(File path, long spaceNeeded) {
        long availableSpace = getAvailableSpace(path);
        return availableSpace > spaceNeeded;
    }

    /**
     * Reads the stream to its end, closes it and decodes the bytes with the platform default
     * charset; an IOException gives "".
     */
    public static String readStreamToString(InputStream in) {
        ByteArrayOutputStream out;
        String html;
        try {

            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int size;
            while ((size = in.read(buffer)) != -1) {
                out.write(buffer, 0, size);
            }
            in.close();
            html = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return html;
    }

  
    /**
     * Dispatches on type: a regular file goes to deleteFile, anything else to deleteRecursively,
     * and a missing path gives false.
     */
    public static boolean deleteFileOrDirectory(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(fileName);
        } else {
            return deleteRecursively(fileName);
        }
    }


    public static String getFileName(String pathandname) {
        return (new File(pathandname)).getName();
    }

    

    /**
     * An asset that cannot be opened yields "", so the result is never null.
     */
    @NonNull
    public static String readAssetText(Context context, String assetName) {
        String html = "";
        try {
            InputStream in = context.getAssets().open(assetName);
            html = readStreamToString(in);
        } catch (IOException e) {
        }
        return html;
    }


    /**
     * Counts only the direct entries, files and subfolders alike, without recursing; a null path,
     * non-directory or unreadable listing gives 0.
     */
    public static int countFiles(String path) {
        if (path == null) {
            return 0;
        }
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return 0;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            return files.length;
        } else {
            return 0;
        }
    }


    public static String readFileText(File file) {
        return readText(file, null);
    }


    /**
     * Reads the stream fully into a byte array and closes it in every case, including on failure.
     * A null stream or an IOException gives null, while an empty stream gives a zero-length array.
     */
    public static byte[] readAllBytes(InputStream in) {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream arrayOutputStream = null;
        byte[] result = null;
        try {
            arrayOutputStream = new ByteArrayOutputStream();
            int byteCount;
            byte[] buffer = new byte[1024];
            while ((byteCount = in.read(buffer)) != -1) {
                arrayOutputStream.write(buffer, 0, byteCount);
            }
            arrayOutputStream.flush();
            result = arrayOutputStream.toByteArray();
        } catch (IOException e) {
            result = null;
        } finally {
            closeSilently(arrayOutputStream);
            closeSilently(in);
        }
        return result;
    }


    /**
     * A negative depth means no limit. The path is made relative by dropping the root's length of
     * characters, so file must lie under rootdir. The leading separator then makes split return an
     * empty first element, hence n - 1. For root "/r" and file "/r/a/b.txt", rel is "/a/b.txt",
     * split gives three parts, and the file is within depth 2 but not depth 1.
     */
    public static boolean isWithinDepth(File rootdir, File file, int depth) {
        if (depth < 0) {
            return true;
        }
        String path = file.getPath();
        String rpath = rootdir.getPath();
        String rel = path.substring(rpath.length());
        int n = rel.split(File.separator).length;
        return n - 1 <= depth;
    }


    /**
     * Sums file lengths recursively through every subfolder; a null path or non-directory gives 0
     * and unreadable folders add nothing.
     */
    public static long getDirectorySize(String path) {
        long size = 0;
        if (path == null) {
            return size;
        }
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return size;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size = size + getDirectorySize(files[i].getAbsolutePath());
                } else {
                    size = size + files[i].length();
                }
            }
        }
        return size;
    }

    
    /**
     * Decodes the file with the platform default charset; a missing file or an IOException gives
     * "".
     */
    public static String readFileAsString(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int rcount;
            while ((rcount = in.read(buffer)) != -1) {
                out.write(buffer, 0, rcount);
            }
            out.close();
            in.close();
            return out.toString();
        } catch (IOException e) {
            return "";
        }
    }

   
    /**
     * Returns "" when creation succeeds or when the file already exists, since the false from
     * createNewFile is not checked. On failure it returns a decoded prefix followed by the
     * message, the cause and whether the path exists afterwards.
     */
    public static String createFileReportError(String path) {
        String errorMsg = "";
        try {
            File file = new File(path);
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            errorMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + e.getMessage() + " " + e.getCause() + " " + pathExists(path);
        } catch (Throwable t) {
            errorMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + t.getMessage() + " " + t.getCause() + " " + pathExists(path);
        }
        return errorMsg;
    }

    /**
     * Rounds half up to one decimal from the exact binary value of d, so 2.25 gives 2.3; the
     * result passes through float, so the returned double carries float precision.
     */
    private static double roundToOneDecimal(double d) {
        BigDecimal bd = new BigDecimal(d);
        BigDecimal result = bd.setScale(1, RoundingMode.HALF_UP);
        return result.floatValue();
    }


    /**
     * Adds the absolute path of every regular file under path, recursing into subfolders; a null
     * set throws RuntimeException and a non-directory path adds nothing.
     */
    public static void collectFilePaths(String path, Set<String> set) {
        if (null == set) {
            throw new RuntimeException("");
        }
        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        collectFilePaths(file.getAbsolutePath(), set);
                    } else if (file.isFile()) {
                        set.add(file.getAbsolutePath());
                    }
                }
            }
        }
    }


    /**
     * Returns true for an existing file and otherwise creates it along with any missing parent
     * folders; null gives false.
     */
    public static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }

        return createFileWithParents(file);
    }

    /**
     * Unlike closeSilently, an IOException from close is printed.
     */
    public static void closeQuietly(Closeable closeable) {

        try {
            if (closeable != null) {
                closeable.close();
            }

        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

    }


    /**
     * Writes the text through a FileWriter in the platform default charset, appending or
     * truncating as the flag says, and counts the chars copied. Success means the count equals
     * content.length(), so empty content on an existing file returns true. If the file cannot be
     * created, nothing is written and only empty content succeeds.
     */
    public static boolean writeTextToFile(File file, String content, boolean append) {
        boolean isOperationSuccess = false;
        int totalCharLen = 0;
        StringReader stringReader = null;
        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;
        try {
            if (!file.exists()) {
                createFile(file);
            }
            if (file.exists()) {
                stringReader = new StringReader(content);
                bufferedReader = new BufferedReader(stringReader);
                bufferedWriter = new BufferedWriter(new FileWriter(file, append));
                int len = -1;
                char[] data = new char[BUFFER_SIZE];
                while ((len = bufferedReader.read(data, 0, BUFFER_SIZE)) != -1) {
                    bufferedWriter.write(data, 0, len);
                    totalCharLen = totalCharLen + len;
                }
                bufferedWriter.flush();
            }
            if (content.length() == totalCharLen) {
                isOperationSuccess = true;
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isOperationSuccess;
    }


    /**
     * Copies an asset to targetFile by writing a temporary sibling first and renaming it into
     * place. A complete copy therefore appears under the target name only through that rename. A
     * parent folder that cannot be created gives false, and an IOException gives false as well.
     */
    public static boolean copyAssetToFile(Context context, String assetName, File targetFile) {
        File parentFile = targetFile.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();

        }
        if (!parentFile.exists()) {
            return false;
        }

        // The temporary file is the target path plus a decoded suffix, so it sits in the same
        // folder and the rename stays on one file system.
        File tmpFile = new File(targetFile + StringDecoder.decode(new byte[]{},new byte[]{}));

        boolean success = false;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {

            in = new BufferedInputStream(context.getAssets().open(assetName));
            out = new BufferedOutputStream(new FileOutputStream(tmpFile));

            byte[] buffer = new byte[BUFFER_SIZE];
            int byteCount;
            while ((byteCount = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteCount);

            }
            out.flush();
            if (tmpFile.renameTo(targetFile)) {
                success = true;
            } else {
                // When the rename fails, both the temporary file and any existing target are
                // removed, so no old or partial file is left under the target name.
                tmpFile.delete();
                targetFile.delete();
            }
        } catch (IOException e) {

            success = false;
        } finally {
            closeSilently(in);
            closeSilently(out);
        }
        return success;
    }

  
    /**
     * Selects the media branch of getPathFromUri, which maps the document type to an images, video
     * or audio content Uri.
     */
    private static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
    }
}
