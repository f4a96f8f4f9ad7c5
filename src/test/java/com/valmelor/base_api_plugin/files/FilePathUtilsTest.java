package com.valmelor.base_api_plugin.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FilePathUtilsTest {

    @Test
    public void cacheAndDataPaths() {
        Context context = RuntimeEnvironment.getApplication();
        String cache = FilePathUtils.getCacheDirPath(context);
        assertEquals(context.getCacheDir().getAbsolutePath(), cache);
        assertTrue(FilePathUtils.isInAppCache(context, new File(cache, "x.tmp")));
        assertFalse(FilePathUtils.isInAppCache(context, new File(context.getFilesDir(), "x.tmp")));

        String data = Environment.getDataDirectory().getAbsolutePath();
        assertEquals(data, FilePathUtils.getDataDirectoryPath());
        assertTrue(FilePathUtils.getDataPath().startsWith(data));
    }
}
